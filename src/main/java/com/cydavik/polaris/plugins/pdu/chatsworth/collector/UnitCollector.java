/*
 * Gathers unit-level identity data from a PDU over SNMP into an SnmpUnit, by one of two paths.
 * collectPollingInfo runs two GETs in order, first the MIB-II system group and then the unit info
 * group, and both fill the same SnmpUnit. It stops at the first read whose reply is empty.
 * collectDiscoveryInfo runs a single GET for sysObjectID and the model code. All requests go
 * through one SnmpUtils, which the constructor builds on the Activator's session.
 */
package com.cydavik.polaris.plugins.pdu.chatsworth.collector;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpApiConstants;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpProtocolException;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpUtils;
import com.cydavik.polaris.plugins.pdu.chatsworth.Activator;
import com.cydavik.polaris.plugins.pdu.chatsworth.PduConstants;
import com.cydavik.polaris.plugins.pdu.chatsworth.data.SnmpUnit;

import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class UnitCollector {

	/* the following variables correspond to MIB-II identifiers */
	private static final int ID_SYS_OBJECTID =	0x02;
	/**
	 * These are column numbers in the system group. The group read strips the instance, takes the
	 * sub-identifier before it, and switches on that value.
	 */
	private static final int ID_SYS_CONTACT	 =	0x04;
	private static final int ID_SYS_NAME 	 =	0x05;
	private static final int ID_SYS_LOCATION =	0x06;

	/**
	 * These three OIDs differ only in their last two sub-identifiers. The trailing 0 is the scalar
	 * instance, and the one before it is the column matched by the ID_ constants below.
	 */
	private static final OID OID_FIRMWARE_VERSION =  new OID(new int[] { 1,3,6,1,4,1,30932,1,1,1,1,0 });
	private static final OID OID_MODEL_CODE       =  new OID(new int[] { 1,3,6,1,4,1,30932,1,1,1,2,0 });
	/**
	 * Public, unlike the other OIDs here, so code outside this class can refer to it.
	 */
	public static final OID OID_PDU_NAME           =  new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,17,0 });

	private static final int  ID_FIRMWARE_VERSION     = 0x01;
	private static final int  ID_MODEL_CODE           = 0x02;
	/**
	 * 0x11 is 17, the column in OID_PDU_NAME. A returned ...,2,17,0 binding loses its 0, yields
	 * 17, and lands in the ID_PDU_NAME case.
	 */
	private static final int  ID_PDU_NAME             = 0x11;

	private SnmpUtils m_snmpUtils = null;

	public UnitCollector() throws IllegalStateException {
		// Every request this instance makes goes through this one SnmpUtils and the session it was
		// built with.
		m_snmpUtils = new SnmpUtils(Activator.getInstance().getSnmpSessionManager().getSnmpSession());
	}

	/*
	 * Collect snmp unit data that will be used during snmp polling operation
	 */
	public SnmpUnit collectPollingInfo(String ipAddress, Credentials credentials)
			throws SnmpProtocolException {

		ThreadLogger log = ThreadLogger.getLogger(this.getClass());

		if (log.isDebugEnabled()) {
			log.debug("collectPollingInfo: retrieving unit info for pdu " + ipAddress);
		}

		// The same unit object is filled by both group reads in turn; each returns null instead
		// when its GET yields no varbinds, and a null unit is not read further.
		SnmpUnit unit = new SnmpUnit();

		unit = collectMib2SystemGroup(m_snmpUtils, ipAddress, credentials, unit);

		if (unit != null) {
			// This step is reached only when the system group returned data. It then adds firmware
			// version, model code and PDU name to the same object.
			unit = collectSystemInfoGroup(m_snmpUtils, ipAddress, credentials, unit);
		}

		if (unit != null) {
			if (log.isDebugEnabled()) {
				log.debug("collectPollingInfo: unit.sysName=" + unit.getSysName());
				log.debug("collectPollingInfo: unit.sysContact=" + unit.getSysContact());
				log.debug("collectPollingInfo: unit.sysLocation=" + unit.getSysLocation());
				log.debug("collectPollingInfo: unit.pduName=" + unit.getPduName());
				log.debug("collectPollingInfo: unit.modelCode=" + unit.getModelCode());
			}
		} else {
			if (log.isDebugEnabled()) {
				log.debug("collectPollingInfo: failed to collect unit level information");
			}
		}

		return unit;
	}

	/*
	 * Collect snmp unit data that will be used during auto discovery operation
	 */
	public SnmpUnit collectDiscoveryInfo(String ipAddress, Credentials credentials) throws SnmpProtocolException {

		ThreadLogger log = ThreadLogger.getLogger(this.getClass());

		SnmpUnit unit = new SnmpUnit();

		/* retrieve unit level information from the PDU */
		VariableBinding[] varbinds = { SnmpApiConstants.VB_SYSOBJECTID_INSTANCE ,
		                               new VariableBinding(OID_MODEL_CODE)
		                             };

		// Unlike the polling path, this is a single GET, and the reply is matched by full OID
		// equality rather than by column number.
		List<VariableBinding> vbList = m_snmpUtils.collectScalarData(ipAddress , credentials, varbinds, PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

		if (vbList == null  || vbList.size() == 0) {
			/* failed to retrieve the needed data */
			log.warn("collectDiscoveryInfo: failed to retrieve unit data...");
			// An empty reply gives null rather than a partly filled unit.
			return null;
		}
		int varbindNum = 0;
		for (VariableBinding varbind : vbList) {

			varbindNum++;	// increment varbind number (used for tracing)

			if (!SnmpUtils.varbindOk(varbind, varbinds, varbindNum)) {
				continue;
			}

			if (log.isTraceEnabled()) {
				log.trace("collectDiscoveryInfo: processing varbind OID: " + varbind.getOid());
			}

			if (varbind.getOid().equals(SnmpApiConstants.VB_SYSOBJECTID_INSTANCE.getOid())) {
				// Here sysObjectID is read straight from the reply. On the polling path, the
				// system group read sets this same field.
				unit.setSysObjectId(varbind.getVariable().toString());

				if (log.isTraceEnabled()) {
					log.trace("collectDiscoveryInfo: sysObjectId=" + unit.getSysObjectId());
				}

			} else if (varbind.getOid().equals(OID_MODEL_CODE)) {
				unit.setModelCode(varbind.getVariable().toString());

				if (log.isTraceEnabled()) {
					log.trace("collectDiscoveryInfo: modelCode=" + unit.getModelCode());
				}

			} else {
				if (log.isDebugEnabled()) {
					log.debug("collectDiscoveryInfo: unexpected varbind OID " +  varbind.getOid());
				}
			}
		}

		return unit;
	}

	/**
	 * Fills sysObjectID, sysContact, sysName and sysLocation on the unit passed in, then returns
	 * that same object, or null if the GET yields no varbinds. The switch has cases only for those
	 * four columns. Any other returned column, such as those of the other requested system
	 * entries, goes to the default branch and is only logged.
	 */
	private static SnmpUnit collectMib2SystemGroup(SnmpUtils snmpUtils, String ipAddress, Credentials credentials,
			SnmpUnit unit) throws SnmpProtocolException {

		ThreadLogger log = ThreadLogger.getLogger(UnitCollector.class);

		/* retrieve unit level information from the PDU */
		VariableBinding[] varbinds = { SnmpApiConstants.VB_SYSDESC_INSTANCE,
		                               SnmpApiConstants.VB_SYSOBJECTID_INSTANCE,
		                               SnmpApiConstants.VB_SYSUPTIME_INSTANCE,
		                               SnmpApiConstants.VB_SYSCONTACT_INSTANCE,
		                               SnmpApiConstants.VB_SYSNAME_INSTANCE,
		                               SnmpApiConstants.VB_SYSLOCATION_INSTANCE
		                             };

		List<VariableBinding> vbList = snmpUtils.collectScalarData(ipAddress, credentials, varbinds, PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

		if (vbList == null || vbList.size() == 0) {
			/* failed to retrieve the needed data */
			log.warn("collectSystemGroup: failed to retrieve unit data...");
			return null;
		}

		int varbindNum = 0;
		for (VariableBinding varbind : vbList) {

			varbindNum++;	// increment varbind number (used for tracing)

			if (!SnmpUtils.varbindOk(varbind, varbinds, varbindNum)) {
				continue;
			}

			/* process varbind, depending on its identifier
			 * relative to the MIB-II system group */
			varbind.getOid().removeLast(); // remove instance
			// removeLast changes the varbind's own OID. For sysName.0 (...,1,5,0), the first call
			// drops the instance 0 and this call returns 5, leaving the OID two sub-identifiers
			// shorter.
			int columnId = varbind.getOid().removeLast(); // remove column id
			String value;
			switch (columnId) {
			case ID_SYS_OBJECTID:
				unit.setSysObjectId(varbind.getVariable().toString());

				if (log.isTraceEnabled()) {
					log.trace("collectSystemGroup: sysObjectId=" + unit.getSysObjectId());
				}
				break;
			case ID_SYS_CONTACT:
				value = varbind.getVariable().toString();
				// An empty string is not stored, so a blank contact keeps whatever the unit
				// already held; the same rule applies to name and location below.
				if (value.length() != 0) {
					unit.setSysContact(value);

					if (log.isTraceEnabled()) {
						log.trace("collectSystemGroup: sysContact=" + unit.getSysContact());
					}
				}
				break;
			case ID_SYS_NAME:
				value = varbind.getVariable().toString();
				if (value.length() != 0) {
					unit.setSysName(value);

					if (log.isTraceEnabled()) {
						log.trace("collectSystemGroup: sysName=" + unit.getSysName());
					}
				}
				break;
			case ID_SYS_LOCATION:
				value = varbind.getVariable().toString();
				if (value.length() != 0) {
					unit.setSysLocation(value);

					if (log.isTraceEnabled()) {
						log.trace("collectSystemGroup: sysLocation=" + unit.getSysLocation());
					}
				}
				break;
			default:
				if (log.isDebugEnabled()) {
					log.debug("collectSystemGroup: unexpected MIB-II system group entry identifier " +  columnId);
				}
				break;
			}
		}

		return unit;
	}

	/**
	 * This is the second step of collectPollingInfo. It sets firmware version, model code and PDU
	 * name on the given unit and returns it. When the GET yields nothing it returns null, and the
	 * caller then loses the system group fields as well.
	 */
	private static SnmpUnit collectSystemInfoGroup(SnmpUtils snmpUtils, String ipAddress, Credentials credentials,
			                             SnmpUnit unit) throws SnmpProtocolException {

		ThreadLogger log = ThreadLogger.getLogger(UnitCollector.class);

		/* retrieve unit level information from the PDU */
		VariableBinding[] varbinds = { new VariableBinding(OID_FIRMWARE_VERSION),
		                               new VariableBinding(OID_MODEL_CODE),
		                               new VariableBinding(OID_PDU_NAME)
		                             };

		List<VariableBinding> vbList = snmpUtils.collectScalarData(ipAddress, credentials, varbinds, PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

		if (vbList == null  || vbList.size() == 0) {
			/* failed to retrieve the needed data */
			log.warn("collectSystemInfoGroup: failed to retrieve unit data...");
			return null;
		}
		int varbindNum = 0;
		for (VariableBinding varbind : vbList) {

			varbindNum++;	// increment varbind number (used for tracing)

			if (!SnmpUtils.varbindOk(varbind, varbinds, varbindNum)) {
				continue;
			}

			varbind.getOid().removeLast(); // remove instance
			// Same column extraction as in the system group read: OID_MODEL_CODE, ...,1,1,1,2,0,
			// gives column 2, which matches ID_MODEL_CODE.
			int columnId = varbind.getOid().removeLast(); // remove column id

			switch (columnId) {
			case ID_FIRMWARE_VERSION:
				unit.setFwVersion(varbind.getVariable().toString());

				if (log.isTraceEnabled()) {
					log.trace("collectSystemInfoGroup: firmwareVersion=" + unit.getFwVersion());
				}
				break;
			case ID_MODEL_CODE:
				// This replaces any model code already on the unit.
				unit.setModelCode(varbind.getVariable().toString());

				if (log.isTraceEnabled()) {
					log.trace("collectSystemInfoGroup: modelCode=" + unit.getModelCode());
				}
				break;
			case ID_PDU_NAME:
				unit.setPduName(varbind.getVariable().toString());

				if (log.isTraceEnabled()) {
					log.trace("collectSystemInfoGroup: pduName=" + unit.getPduName());
				}
				break;
			default:
				// keep all the existing values
				if (log.isDebugEnabled()) {
					log.debug("unexpected unit info group entry identifier " +  columnId);
				}
				break;
			}
		}

		return unit;
	}
}
