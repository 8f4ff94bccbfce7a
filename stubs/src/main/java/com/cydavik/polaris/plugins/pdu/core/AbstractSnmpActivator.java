/*
 * Stand-in for the host's plugin API: the base of an SNMP plugin's bundle activator.
 */
package com.cydavik.polaris.plugins.pdu.core;

import java.io.IOException;

import org.osgi.framework.BundleActivator;

/**
 * Opens and closes the plugin's SNMP session, and hands it to the plugin's collectors.
 */
public abstract class AbstractSnmpActivator implements BundleActivator {

	private static AbstractSnmpActivator s_instance;

	private final SnmpSessionManager m_sessionManager = new SnmpSessionManager();

	protected AbstractSnmpActivator() {
		s_instance = this;
	}

	/**
	 * The activator the framework built last.
	 */
	public static AbstractSnmpActivator getInstance() {
		return s_instance;
	}

	public SnmpSessionManager getSnmpSessionManager() {
		return m_sessionManager;
	}

	/**
	 * Opens the SNMP session on UDP.
	 */
	protected void activateSnmp() throws IOException {
		m_sessionManager.open();
	}

	/**
	 * Closes the SNMP session.
	 */
	protected void deactivateSnmp() throws IOException {
		m_sessionManager.close();
	}
}
