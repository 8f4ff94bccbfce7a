/*
 * Decides whether the device behind an identity is a Chatsworth PDU, and if so which model it is.
 * discover first looks up SNMPv3 credentials, falling back to SNMPv1/v2c. It then reads unit data
 * through UnitCollector, checks the returned sysObjectId against the Chatsworth constant, and maps
 * the model code to a model name. Each early exit returns a DiscoverResults whose status and
 * operational status show where it stopped. The ThreadLogger prefix pushed on entry is popped in
 * finally on every path. isChatsworthPdu backs both the pre-filter in supportsSystemObjectId and
 * the check after collection.
 */
package com.cydavik.polaris.plugins.pdu.chatsworth;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.plugins.pdu.api.AbstractAccountFactory;
import com.cydavik.polaris.plugins.pdu.api.AbstractIdentityFactory;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory;
import com.cydavik.polaris.plugins.pdu.api.IdentityFactory;
import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Constants;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.DiscoverResults;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpProtocolException;
import com.cydavik.polaris.plugins.pdu.chatsworth.collector.UnitCollector;
import com.cydavik.polaris.plugins.pdu.chatsworth.data.SnmpUnit;
import com.cydavik.polaris.plugins.pdu.core.AbstractPduDiscovery;

public class Discovery extends AbstractPduDiscovery {

	@Override
	public boolean requiresSnmpProtocol() {
		return true;
	}

	@Override
	public boolean supportsSystemObjectId(String id) {
		// Lets the caller pre-filter candidates by sysObjectId; a null id yields false.
		return isChatsworthPdu(id);
	}

	@Override
	public DiscoverResults discover(Identity pduIdentity, String sysObjectId) {
		ThreadLogger.pushPrefix(PduConstants.LOG4J_CATEGORY);
		final ThreadLogger log = ThreadLogger.getLogger(getClass());

		try {
			log.info("discover: " + Discovery.class.getName() + ".discover() for target " + pduIdentity.toString());
			IdentityFactory identityFactory = AbstractIdentityFactory.getInstance();
			String ipAddress = identityFactory.getIpAddress(pduIdentity);
			AccountFactory accountFactory = AbstractAccountFactory.getInstance();
			Credentials snmpCredentials = null;
			try {
				snmpCredentials = accountFactory.getCredentials(AccountFactory.AccountType.SNMPV3, pduIdentity);
				if (snmpCredentials == null) {
					if (log.isDebugEnabled()) {
						log.debug("Failed to find SNMPv3 credentials for " + pduIdentity
								+ " falling back to SNMPv1/v2c");
					}
					snmpCredentials = accountFactory.getCredentials(AccountFactory.AccountType.SNMP, pduIdentity);
					// Fallback credentials without a user name are treated as absent, so they end
					// in Failed_NoCredentials just like a null lookup.
					if (snmpCredentials == null || snmpCredentials.getUserName() == null) {
						log.warn("The SNMPv1/v2c credentials were null");
						snmpCredentials = null;
					}
				}
			} catch (PluginApiPersistenceException pe) {
				log.error("PersistenceException while attempting to perform discovery of PDU " + pduIdentity.toString(), pe);
			}
			// Missing credentials are reported as Failed_NoCredentials with NOAUTH before any SNMP
			// request is sent.
			if (snmpCredentials == null) {
				return new DiscoverResults(Constants.DiscoverStatusEnum.Failed_NoCredentials, false, null,
						OperationalStatusTypes.NOAUTH);
			} else {
				log.info("discover: successfully retrieved SNMP credentials for PDU " + pduIdentity.toString());
			}

			SnmpUnit unitData = null;
			UnitCollector collector = new UnitCollector();

			try {
				unitData = collector.collectDiscoveryInfo(ipAddress, snmpCredentials);
			} catch (SnmpProtocolException e) {
				// SNMP protocol failures leave unitData null and are reported below as Failed with
				// NOCONTACT.
				log.error("Failed to retrieve discovery info via SNMP, reason: " + e.getLocalizedMessage());
			}

			if (unitData == null) {
				log.warn("discover: no discovery info retrieved, discover failed.");
				return new DiscoverResults(Constants.DiscoverStatusEnum.Failed, false, null,
						OperationalStatusTypes.NOCONTACT);
			}

			// The caller's sysObjectId argument is overwritten with the value read from the
			// device, so the match uses what the unit itself reports.
			sysObjectId = unitData.getSysObjectId();
			if (isChatsworthPdu(sysObjectId)) {
				if (log.isDebugEnabled()) {
					log.debug("discover: sysObjectId matches that of Chatsworth PDU, just need model name...");
				}
				String modelName = null;
				String modelCode = unitData.getModelCode();
				if (modelCode == null) {
					log.warn("discover: Unable to retrieve model code for Chatsworth device");
				} else {
					// Only the TS1009368 model code is mapped here. Any other code, as well as a
					// null code, leaves modelName null, and discovery ends as Failed.
					if (modelCode.equals(PduConstants.MODEL_CODE_TS1009368)) {
						modelName = PduConstants.MODEL_NAME.TS1009368.toString();
					} else {
						log.error("discover: Unsupported Chatsworth model code: " + modelCode);
					}
				}
				if (modelName != null) {
					log.info("discover: discover succeeded, found Chatsworth PDU at " + ipAddress + ", model name="
							+ modelName);
					return new DiscoverResults(Constants.DiscoverStatusEnum.Success, true, modelName,
							OperationalStatusTypes.OK);
				} else {
					log.warn("discover: Model name unavailable, unable to classify PDU.");
				}
			} else {
				log.warn("discover: sysObjectId " + sysObjectId + " does not match that of a Chatsworth PDU");
			}

			log.info("discover: Did NOT find a Chatsworth PDU at IP address " + ipAddress);
			// Failed with an OK operational status means the device answered over SNMP but was not
			// classified. This happens when the sysObjectId is wrong or the model code is missing
			// or unknown.
			return new DiscoverResults(Constants.DiscoverStatusEnum.Failed, false, null, OperationalStatusTypes.OK);
		} finally {
			ThreadLogger.popPrefix();
		}
	}

	private static final boolean isChatsworthPdu(final String sysObjectId) {
		// Matching is exact string equality after a null check, so a longer OID that merely starts
		// with the constant does not match.
		if (sysObjectId != null && sysObjectId.equals(PduConstants.SYSTEM_OBJECT_ID)) {
			return true;
		}
		return false;
	}
}
