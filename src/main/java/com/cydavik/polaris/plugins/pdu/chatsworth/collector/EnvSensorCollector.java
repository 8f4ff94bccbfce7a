/*
 * Reads temperature and humidity from a PDU with one SNMP GET and puts them into an SnmpEnvSensor.
 * The constructor binds an SnmpUtils helper to the session held by the plugin's Activator. collect
 * uses that helper for its request, then matches each returned varbind to a reading by exact OID.
 */
package com.cydavik.polaris.plugins.pdu.chatsworth.collector;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpProtocolException;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpUtils;
import com.cydavik.polaris.plugins.pdu.chatsworth.Activator;
import com.cydavik.polaris.plugins.pdu.chatsworth.PduConstants;
import com.cydavik.polaris.plugins.pdu.chatsworth.data.SnmpEnvSensor;

import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class EnvSensorCollector {

	/**
	 * Both OIDs end in instance 0 and are compared whole against the returned varbinds, so a reply
	 * carrying any other OID is only logged, never stored.
	 */
	private static final OID OID_ENV_SENSOR_TEMP =  new OID(new int[] { 1,3,6,1,4,1,30932,1,1,3,6,1,0 });
	private static final OID OID_ENV_SENSOR_HUMIDITY =  new OID(new int[] { 1,3,6,1,4,1,30932,1,1,3,6,2,0 });

	private SnmpUtils m_snmpUtils = null;

	public EnvSensorCollector() throws IllegalStateException {
		// Every request this instance makes goes through this one SnmpUtils and the session it was
		// built with.
		m_snmpUtils = new SnmpUtils(Activator.getInstance().getSnmpSessionManager().getSnmpSession());
	}

	public SnmpEnvSensor collect(String ipAddress, Credentials credentials) throws SnmpProtocolException {

		ThreadLogger log = ThreadLogger.getLogger(this.getClass());

		SnmpEnvSensor envSensor = new SnmpEnvSensor();

		/* retrieve environmental sensor readings from the PDU */
		VariableBinding[] varbinds = { new VariableBinding(OID_ENV_SENSOR_TEMP),
		                               new VariableBinding(OID_ENV_SENSOR_HUMIDITY)};

		// One GET asks for both readings at once, using the SNMP version choice from PduConstants;
		// a protocol error propagates to the caller as SnmpProtocolException.
		List<VariableBinding> vbList = m_snmpUtils.collectScalarData(ipAddress , credentials, varbinds, PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

		if (vbList == null  || vbList.size() == 0) {
			/* failed to retrieve the needed data */
			log.warn("collect: failed to retrieve unit data...");
			// Null tells the caller no reading was obtained, as distinct from a sensor object with
			// unset fields.
			return null;
		}
		int varbindNum = 0;
		for (VariableBinding varbind : vbList) {

			varbindNum++;	// increment varbind number (used for tracing)

			// varbindNum is the 1-based position in the reply and is passed to varbindOk with the
			// request array; a binding it rejects is skipped, so that reading keeps the
			// SnmpEnvSensor default.
			if (!SnmpUtils.varbindOk(varbind, varbinds, varbindNum)) {
				continue;
			}

			if (log.isTraceEnabled()) {
				log.trace("collect: processing varbind OID: " + varbind.getOid());
			}

			if (varbind.getOid().equals(OID_ENV_SENSOR_TEMP)) {
				// The raw integer is stored unscaled; the log below multiplies by 0.01, so a raw
				// 7250 shows as 72.5.
				envSensor.setTemp(varbind.getVariable().toInt());

				if (log.isDebugEnabled()) {
					log.debug("collect: env sensor temp=" + (envSensor.getTemp()*0.01) + " degrees Farenheit");
				}

			} else if (varbind.getOid().equals(OID_ENV_SENSOR_HUMIDITY)) {
				envSensor.setHumidity(varbind.getVariable().toInt());

				if (log.isDebugEnabled()) {
					log.debug("collect: env sensor humidity=" + (envSensor.getHumidity()*0.01) + " %");
				}

			} else {
				if (log.isDebugEnabled()) {
					log.debug("collect: unexpected varbind OID " +  varbind.getOid());
				}
			}
		}

		return envSensor;
	}
}
