/*
 * Stand-in for the host's plugin API: an SNMP exchange that failed.
 */
package com.cydavik.polaris.plugins.pdu.api.utils;

/**
 * An SNMP request got no answer, or an answer with an error status.
 */
public class SnmpProtocolException extends Exception {

	private static final long serialVersionUID = 1L;

	public SnmpProtocolException(String message, Throwable cause) {
		super(message, cause);
	}
}
