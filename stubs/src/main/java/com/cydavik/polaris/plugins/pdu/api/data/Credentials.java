/*
 * Stand-in for the host's plugin API: a credential the host keeps for a PDU.
 */
package com.cydavik.polaris.plugins.pdu.api.data;

/**
 * A credential; for SNMP v1/v2c the user name is the community.
 */
public class Credentials {

	private final String m_userName;

	public Credentials(String userName) {
		m_userName = userName;
	}

	public String getUserName() {
		return m_userName;
	}
}
