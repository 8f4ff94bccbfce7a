/*
 * Stand-in for the host's plugin API: the failure of an action on a PDU.
 */
package com.cydavik.polaris.plugins.pdu.api;

/**
 * An action on a PDU failed.
 */
public class PluginApiActionException extends Exception {

	private static final long serialVersionUID = 1L;

	public PluginApiActionException(String message, Throwable cause) {
		super(message, cause);
	}
}
