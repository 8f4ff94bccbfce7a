package com.cydavik.polaris.plugins.pdu.chatsworth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory;
import com.cydavik.polaris.plugins.pdu.api.data.Constants.DiscoverStatusEnum;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.DiscoverResults;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

import org.junit.jupiter.api.Test;

/**
 * Discovery of a PDU, and what it reports when it cannot classify one.
 */
public class DiscoveryTest extends PduStandInTest {

	/**
	 * A null expected model name means discovery must report none, as it does in every failing
	 * case here.
	 */
	private static void assertResult(DiscoverResults results, DiscoverStatusEnum status, String modelName,
			OperationalStatusTypes operationalStatus) {
		assertEquals(status, results.getStatus());
		assertEquals(modelName, results.getModelName());
		assertEquals(operationalStatus, results.getOperationalStatus());
	}

	@Test
	public void discoversTheTs1009368() {
		Discovery discovery = new Discovery();
		assertTrue(discovery.requiresSnmpProtocol());
		// One id is accepted and the other rejected, so this check depends on the id's value, not
		// just on its being a well-formed dotted string.
		assertTrue(discovery.supportsSystemObjectId("0.10.43.6.1.4.1"));
		assertFalse(discovery.supportsSystemObjectId("1.3.6.1.4.1.8072.3.2.10"));

		// No sysObjectID is passed and discovery still succeeds, so it does not rely on the host
		// supplying one.
		DiscoverResults results = discovery.discover(identity("public", null), null);
		assertResult(results, DiscoverStatusEnum.Success, "TS1009368", OperationalStatusTypes.OK);
		assertTrue(results.isSupported());
	}

	@Test
	public void reportsNoCredentialsAndNoContact() {
		// With no credential at all the result is Failed_NoCredentials with NOAUTH, kept apart
		// from the plain Failed of the cases below.
		assertResult(new Discovery().discover(identity(null, null), null), DiscoverStatusEnum.Failed_NoCredentials,
				null, OperationalStatusTypes.NOAUTH);
		// a v1/v2c credential without a user name counts as none
		Identity noUserName = identity(null, null);
		noUserName.setCredentials(AccountFactory.AccountType.SNMP, new Credentials(null));
		assertResult(new Discovery().discover(noUserName, null), DiscoverStatusEnum.Failed_NoCredentials, null,
				OperationalStatusTypes.NOAUTH);
		// A credential that is present but not accepted gives Failed with NOCONTACT, not the
		// no-credentials status.
		assertResult(new Discovery().discover(identity("wrong", null), null), DiscoverStatusEnum.Failed, null,
				OperationalStatusTypes.NOCONTACT);
	}

	@Test
	public void failsOnAnotherDeviceOrModel() {
		// the live sysObjectID counts, not the one the host passes in
		assertResult(new Discovery().discover(identity("othervendor", null), "0.10.43.6.1.4.1"),
				DiscoverStatusEnum.Failed, null, OperationalStatusTypes.OK);
		// The device answers, so the operational status stays OK, yet the model is not one this
		// plugin supports, so no model name is given.
		DiscoverResults results = new Discovery().discover(identity("othermodel", null), null);
		assertResult(results, DiscoverStatusEnum.Failed, null, OperationalStatusTypes.OK);
		assertFalse(results.isSupported());
	}
}
