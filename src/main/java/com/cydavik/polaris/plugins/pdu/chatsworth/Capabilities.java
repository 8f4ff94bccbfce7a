/*
 * Reports a fixed set of feature flags for Chatsworth PDUs. Outlet renaming is the only feature
 * reported as supported, and every other query returns false. The identity argument is never read,
 * so every unit gets the same answers.
 */
package com.cydavik.polaris.plugins.pdu.chatsworth;

import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.core.IPduCapabilities;

public class Capabilities implements IPduCapabilities {

	@Override
	public boolean supportsSingleSignOn(Identity pduIdentity) {
		return false;
	}

	@Override
	public boolean supportsFirmwareUpgrades(Identity pduIdentity) {
		return false;
	}

	@Override
	public boolean supportsBulkConfiguration(Identity pduIdentity) {
		return false;
	}

	/**
	 * False here agrees with PowerControl, whose doOutletStateChange always throws
	 * UnsupportedOperationException.
	 */
	@Override
	public boolean supportsOutletPowerControl(Identity pduIdentity) {
		return false;
	}

	/**
	 * Outlet renaming is carried out by MetaData.setOutletName through an SNMP set.
	 */
	@Override
	public boolean supportsOutletRenaming(Identity pduIdentity) {
		return true;
	}

	@Override
	public boolean supportsReadingsOnlyPoll(Identity identity) {
		return false;
	}

	@Override
	public boolean supportsDataLogging(Identity identity) {
		return false;
	}

	@Override
	public boolean supportsEnvironmentalSensorRenaming(Identity identity)
			throws PluginApiPersistenceException {
		return false;
	}

	@Override
	public boolean supportsAdminCredentialCheck(Identity identity)
			throws PluginApiPersistenceException {
		return false;
	}

	@Override
	public boolean supportsInletLevelCurrentAndVoltage(Identity identity)
			throws PluginApiPersistenceException {
		return false;
	}
}
