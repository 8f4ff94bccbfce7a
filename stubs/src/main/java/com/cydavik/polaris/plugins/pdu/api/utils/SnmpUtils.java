/*
 * Stand-in for the host's plugin API: SNMP requests over the plugin's session, through snmp4j.
 */
package com.cydavik.polaris.plugins.pdu.api.utils;

import com.cydavik.polaris.plugins.pdu.api.data.Credentials;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.DefaultPDUFactory;

/**
 * Sends SNMP requests to a PDU, with the credential's user name as community, on the port of the
 * system property snmp.port (161 by default).
 */
public class SnmpUtils {

	private static final long TIMEOUT_MILLIS = 1000;
	private static final int RETRIES = 1;

	private final Snmp m_session;

	public SnmpUtils(Snmp session) {
		m_session = session;
	}

	/**
	 * Sends the bindings in one request of the given type and returns the bindings of the answer.
	 */
	public List<VariableBinding> collectScalarData(String ipAddress, Credentials credentials,
			VariableBinding[] varbinds, int pduType, boolean useSnmpV1) throws SnmpProtocolException {
		try {
			PDU response = send(ipAddress, credentials, varbinds, pduType,
					useSnmpV1 ? SnmpConstants.version1 : SnmpConstants.version2c);
			return new ArrayList<VariableBinding>(response.getVariableBindings());
		} catch (UnknownHostException e) {
			throw new SnmpProtocolException("Unknown host " + ipAddress, e);
		}
	}

	/**
	 * The value of one OID, or null when the answer is not for the first oidLength arcs of that
	 * OID or holds an error value.
	 */
	public Variable getOidValue(String ipAddress, Credentials credentials, OID oid, int oidLength)
			throws UnknownHostException, SnmpProtocolException {
		PDU response = send(ipAddress, credentials, new VariableBinding[] { new VariableBinding(oid) }, PDU.GET,
				SnmpConstants.version1);
		VariableBinding varbind = response.get(0);
		if (varbind.isException() || varbind.getOid().leftMostCompare(oidLength, oid) != 0) {
			return null;
		}
		return varbind.getVariable();
	}

	/**
	 * Sets one OID to the given value.
	 */
	public void setOidValue(String ipAddress, Credentials credentials, OID oid, Variable value)
			throws UnknownHostException, SnmpProtocolException {
		send(ipAddress, credentials, new VariableBinding[] { new VariableBinding(oid, value) }, PDU.SET,
				SnmpConstants.version1);
	}

	/**
	 * False for a binding that holds an error value or is not for the OID requested at its
	 * one-based position.
	 */
	public static boolean varbindOk(VariableBinding varbind, VariableBinding[] requested, int varbindNum) {
		return varbindNum <= requested.length && varbindOk(varbind, requested[varbindNum - 1].getOid());
	}

	/**
	 * False for a binding that holds an error value or is not for the OID requested at its
	 * one-based position.
	 */
	public static boolean varbindOk(VariableBinding varbind, OID[] requested, int varbindNum) {
		return varbindNum <= requested.length && varbindOk(varbind, requested[varbindNum - 1]);
	}

	private static boolean varbindOk(VariableBinding varbind, OID requested) {
		return !varbind.isException() && varbind.getOid().equals(requested);
	}

	/**
	 * Sends one request and waits for its answer; no answer, or an error status, throws.
	 */
	private PDU send(String ipAddress, Credentials credentials, VariableBinding[] varbinds, int pduType, int version)
			throws UnknownHostException, SnmpProtocolException {
		CommunityTarget<Address> target = new CommunityTarget<Address>(
				new UdpAddress(InetAddress.getByName(ipAddress), Integer.getInteger("snmp.port", 161)),
				new OctetString(credentials.getUserName()));
		target.setVersion(version);
		target.setTimeout(TIMEOUT_MILLIS);
		target.setRetries(RETRIES);
		PDU pdu = DefaultPDUFactory.createPDU(version);
		pdu.setType(pduType);
		for (VariableBinding varbind : varbinds) {
			pdu.add(varbind);
		}
		ResponseEvent<Address> event;
		try {
			event = m_session.send(pdu, target);
		} catch (IOException e) {
			throw new SnmpProtocolException("Failed to send to " + ipAddress, e);
		}
		PDU response = event.getResponse();
		if (response == null) {
			throw new SnmpProtocolException("No answer from " + ipAddress, event.getError());
		}
		if (response.getErrorStatus() != PDU.noError) {
			throw new SnmpProtocolException(response.getErrorStatusText() + " from " + ipAddress + " at binding "
					+ response.getErrorIndex(), null);
		}
		return response;
	}
}
