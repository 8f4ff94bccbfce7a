/*
 * Stand-in for the host's plugin API: the base of an SNMP plugin's metadata writer.
 */
package com.cydavik.polaris.plugins.utils;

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

import java.net.UnknownHostException;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

/**
 * Renames a PDU and its outlets over SNMP.
 */
public abstract class AbstractSnmpMetaData {

	private final SnmpUtils m_snmpUtils;
	private final String m_logCategory;

	protected AbstractSnmpMetaData(SnmpUtils snmpUtils, String logCategory) {
		m_snmpUtils = snmpUtils;
		m_logCategory = logCategory;
	}

	public abstract void setPduName(Identity identity, String newName)
			throws PluginApiPersistenceException, PluginApiActionException;

	public abstract boolean setOutletName(Identity identity, int outletId, String newName)
			throws PluginApiPersistenceException, PluginApiActionException;

	/**
	 * Sets an OctetString on the identity's PDU, with its SNMPv3 credentials, else its SNMP
	 * v1/v2c ones.
	 */
	protected void setOctetString(Identity identity, OID oid, String value)
			throws PluginApiPersistenceException, PluginApiActionException {
		ThreadLogger.pushPrefix(m_logCategory);
		try {
			String ipAddress = AbstractIdentityFactory.getInstance().getIpAddress(identity);
			AccountFactory accountFactory = AbstractAccountFactory.getInstance();
			Credentials credentials = accountFactory.getCredentials(AccountFactory.AccountType.SNMPV3, identity);
			if (credentials == null) {
				credentials = accountFactory.getCredentials(AccountFactory.AccountType.SNMP, identity);
			}
			if (credentials == null) {
				throw new PluginApiPersistenceException("No SNMP credentials for " + identity);
			}
			ThreadLogger.getLogger(getClass()).info("setOctetString: {0} = \"{1}\" on {2}", oid, value, ipAddress);
			m_snmpUtils.setOidValue(ipAddress, credentials, oid, new OctetString(value));
		} catch (SnmpProtocolException | UnknownHostException e) {
			throw new PluginApiActionException(e.getMessage(), e);
		} finally {
			ThreadLogger.popPrefix();
		}
	}
}
