/*
 * Rejects every outlet power state change by throwing UnsupportedOperationException, without
 * contacting the device. This agrees with Capabilities reporting outlet power control as
 * unsupported.
 */
package com.cydavik.polaris.plugins.pdu.chatsworth;

import com.cydavik.polaris.plugins.pdu.api.PluginApiActionException;
import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.core.IPduPowerControl;

public class PowerControl implements IPduPowerControl {

	@Override
	public void doOutletStateChange(Identity pduIdentity, int outletNum,
			int newState) throws PluginApiPersistenceException,
			PluginApiActionException {
		throw new UnsupportedOperationException("Plugin does not support power control");
	}

}
