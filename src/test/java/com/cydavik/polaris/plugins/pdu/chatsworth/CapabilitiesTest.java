package com.cydavik.polaris.plugins.pdu.chatsworth;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cydavik.polaris.plugins.pdu.api.data.Identity;

import org.junit.jupiter.api.Test;

/**
 * Outlet renaming is the one capability the plugin reports.
 */
public class CapabilitiesTest {

	@Test
	public void supportsOutletRenamingOnly() throws Exception {
		Capabilities capabilities = new Capabilities();
		// Built with only an address; no credentials or model name are set on it, so these answers
		// cannot depend on either.
		Identity identity = new Identity("127.0.0.1");
		assertTrue(capabilities.supportsOutletRenaming(identity));
		assertFalse(capabilities.supportsOutletPowerControl(identity));
		assertFalse(capabilities.supportsSingleSignOn(identity));
		assertFalse(capabilities.supportsFirmwareUpgrades(identity));
		assertFalse(capabilities.supportsBulkConfiguration(identity));
		assertFalse(capabilities.supportsReadingsOnlyPoll(identity));
		assertFalse(capabilities.supportsDataLogging(identity));
		assertFalse(capabilities.supportsEnvironmentalSensorRenaming(identity));
		assertFalse(capabilities.supportsAdminCredentialCheck(identity));
		assertFalse(capabilities.supportsInletLevelCurrentAndVoltage(identity));
	}
}
