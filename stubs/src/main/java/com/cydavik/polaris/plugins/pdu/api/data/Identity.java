/*
 * Stand-in for the host's plugin API: the host's handle on one PDU.
 */
package com.cydavik.polaris.plugins.pdu.api.data;

import com.cydavik.polaris.plugins.pdu.api.AccountFactory;

import java.util.EnumMap;
import java.util.Map;

/**
 * A PDU as the host knows it: its address, the model name discovery gave, and its credentials.
 * It holds what the host start or a test puts in, and nothing else.
 */
public class Identity {

	private final String m_ipAddress;
	private String m_modelName;
	private final Map<AccountFactory.AccountType, Credentials> m_credentials =
			new EnumMap<AccountFactory.AccountType, Credentials>(AccountFactory.AccountType.class);

	public Identity(String ipAddress) {
		m_ipAddress = ipAddress;
	}

	public String getIpAddress() {
		return m_ipAddress;
	}

	public void setModelName(String modelName) {
		m_modelName = modelName;
	}

	public String getModelName() {
		return m_modelName;
	}

	public void setCredentials(AccountFactory.AccountType type, Credentials credentials) {
		m_credentials.put(type, credentials);
	}

	public Credentials getCredentials(AccountFactory.AccountType type) {
		return m_credentials.get(type);
	}

	@Override
	public String toString() {
		return m_ipAddress;
	}
}
