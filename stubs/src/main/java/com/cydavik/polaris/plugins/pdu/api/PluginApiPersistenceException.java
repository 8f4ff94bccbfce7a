/*
 * Stand-in for the host's plugin API: the failure of the host's store.
 */
package com.cydavik.polaris.plugins.pdu.api;

/**
 * What the host keeps of a PDU, such as its credentials, could not be had.
 */
public class PluginApiPersistenceException extends Exception {

	private static final long serialVersionUID = 1L;

	public PluginApiPersistenceException(String message) {
		super(message);
	}
}
