/*
 * Stand-in for the host's plugin API: the SNMP session a plugin's activator opens.
 */
package com.cydavik.polaris.plugins.pdu.core;

import java.io.IOException;

import org.snmp4j.Snmp;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Holds one snmp4j session on UDP while it is open.
 */
public class SnmpSessionManager {

	private Snmp m_session;

	/**
	 * The open session; asking while none is open throws IllegalStateException.
	 */
	public synchronized Snmp getSnmpSession() throws IllegalStateException {
		if (m_session == null) {
			throw new IllegalStateException("No SNMP session is open");
		}
		return m_session;
	}

	synchronized void open() throws IOException {
		if (m_session == null) {
			Snmp session = new Snmp(new DefaultUdpTransportMapping());
			session.listen();
			m_session = session;
		}
	}

	synchronized void close() throws IOException {
		if (m_session != null) {
			m_session.close();
			m_session = null;
		}
	}
}
