/*
 * Stand-in for the host's plugin API: what the host asks of a plugin's discovery.
 */
package com.cydavik.polaris.plugins.pdu.core;

import com.cydavik.polaris.plugins.pdu.api.data.DiscoverResults;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

/**
 * Finds out whether a device is a PDU of the plugin, and which model.
 */
public abstract class AbstractPduDiscovery {

	public abstract boolean requiresSnmpProtocol();

	public abstract boolean supportsSystemObjectId(String id);

	public abstract DiscoverResults discover(Identity pduIdentity, String sysObjectId);
}
