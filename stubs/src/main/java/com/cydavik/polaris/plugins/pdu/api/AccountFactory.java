/*
 * Stand-in for the host's plugin API: the credentials the host keeps for a PDU.
 */
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

/**
 * Answers the credentials of a PDU by account type.
 */
public interface AccountFactory {

	/** Kinds of account: SNMP v1/v2c and SNMPv3. */
	enum AccountType {
		SNMP,
		SNMPV3
	}

	/**
	 * The credentials of the given type, or null when the host keeps none.
	 */
	Credentials getCredentials(AccountType type, Identity identity) throws PluginApiPersistenceException;
}
