/*
 * Stand-in for the host's plugin API: outlet power control.
 */
package com.cydavik.polaris.plugins.pdu.core;

import com.cydavik.polaris.plugins.pdu.api.PluginApiActionException;
import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

/**
 * Switches outlets of a PDU.
 */
public interface IPduPowerControl {

	void doOutletStateChange(Identity pduIdentity, int outletNum, int newState)
			throws PluginApiPersistenceException, PluginApiActionException;
}
