/*
 * Stand-in for the host's plugin API: what the host asks a plugin it supports.
 */
package com.cydavik.polaris.plugins.pdu.core;

import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

/**
 * The features a plugin supports for a PDU.
 */
public interface IPduCapabilities {

	boolean supportsSingleSignOn(Identity pduIdentity);

	boolean supportsFirmwareUpgrades(Identity pduIdentity);

	boolean supportsBulkConfiguration(Identity pduIdentity);

	boolean supportsOutletPowerControl(Identity pduIdentity);

	boolean supportsOutletRenaming(Identity pduIdentity);

	boolean supportsReadingsOnlyPoll(Identity identity);

	boolean supportsDataLogging(Identity identity);

	boolean supportsEnvironmentalSensorRenaming(Identity identity) throws PluginApiPersistenceException;

	boolean supportsAdminCredentialCheck(Identity identity) throws PluginApiPersistenceException;

	boolean supportsInletLevelCurrentAndVoltage(Identity identity) throws PluginApiPersistenceException;
}
