/*
 * Writes names to a Chatsworth PDU over SNMP. The constructor builds SnmpUtils on the session from
 * the Activator instance's session manager and hands it, with the log category, to
 * AbstractSnmpMetaData. Because of this, construction needs an Activator instance to exist.
 * setPduName delegates to the inherited setOctetString on the PDU-name OID. setOutletName
 * validates the outlet id, resolves the address and credentials itself, and passes the write to
 * PowerReadingCollector.
 */
package com.cydavik.polaris.plugins.pdu.chatsworth;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.plugins.pdu.api.AbstractAccountFactory;
import com.cydavik.polaris.plugins.pdu.api.AbstractIdentityFactory;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory;
import com.cydavik.polaris.plugins.pdu.api.PluginApiActionException;
import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpProtocolException;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpUtils;
import com.cydavik.polaris.plugins.pdu.chatsworth.collector.PowerReadingCollector;
import com.cydavik.polaris.plugins.pdu.chatsworth.collector.UnitCollector;
import com.cydavik.polaris.plugins.utils.AbstractSnmpMetaData;

import java.net.UnknownHostException;

import org.snmp4j.smi.OID;

public class MetaData extends AbstractSnmpMetaData {

	public MetaData() {
		super(new SnmpUtils(Activator.getInstance().getSnmpSessionManager()
				.getSnmpSession()), PduConstants.LOG4J_CATEGORY);
	}
	
	@Override
	public void setPduName(Identity identity, String newName)
			throws PluginApiPersistenceException, PluginApiActionException {
		// OID_PDU_NAME already ends in the scalar's .0 instance suffix.
		setOctetString(identity, new OID(UnitCollector.OID_PDU_NAME), newName);
	}


	@Override
	public boolean setOutletName(Identity identity, int outletId, String newName)
			throws PluginApiPersistenceException, PluginApiActionException {
		ThreadLogger.pushPrefix(PduConstants.LOG4J_CATEGORY);
		final ThreadLogger log = ThreadLogger.getLogger(getClass());

		try {
			if (log.isDebugEnabled()) {
				log.debug("setOutletName: identity={0}, outletId={1}, newName={2}",
						new Object[]{identity, outletId, newName});
			}
			// Only outlet ids 1 through 99 are accepted; 0 or 100, for example, throw
			// IllegalArgumentException before any lookup. The bound is not tied to the TS1009368
			// outlet count of 24, so an id such as 30 passes this check.
			if (outletId <= 0 || outletId >= 100) {
				throw new IllegalArgumentException("Specified outlet id (" +
						outletId + ") is not supported");
			}
			String ipAddress = AbstractIdentityFactory.getInstance().getIpAddress(identity);
			log.info("setOutletName: resolved IP address {0} from identity", new Object[]{ipAddress});
			AccountFactory accFactory = AbstractAccountFactory.getInstance();
			// SNMPv3 is tried first, then SNMPv1/v2c. Unlike discover, the fallback's user name is
			// not checked. If both lookups return null, PluginApiPersistenceException propagates
			// to the caller.
			Credentials credentials = accFactory.getCredentials(AccountFactory.AccountType.SNMPV3, identity);
			if (credentials == null) {
				credentials = accFactory.getCredentials(AccountFactory.AccountType.SNMP, identity);
				if (credentials == null) {
					log.error("Failed to set outlet name of pdu {0}, reason: Failed to retrieve SNMP credentials",
							new Object[]{ipAddress});
					throw new PluginApiPersistenceException("Unable to retrieve SNMP credentials");
				}
			}
			
			PowerReadingCollector collector = new PowerReadingCollector();
			// The collector's boolean result is returned unchanged as this method's result.
			return collector.setOutletName(ipAddress, credentials, outletId, newName);
		} catch (SnmpProtocolException e) {
			log.error("Set outlet name request failed, reason: " + e.getLocalizedMessage());
			throw new PluginApiActionException(e.getLocalizedMessage(), e);
		} catch (UnknownHostException e) {
			log.error("Set outlet name request failed, reason: " + e.getLocalizedMessage());
			throw new PluginApiActionException(e.getLocalizedMessage(), e);
		} finally {
			ThreadLogger.popPrefix();
		}
	}
}
