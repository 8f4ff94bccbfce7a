package com.cydavik.polaris.plugins.pdu.chatsworth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

import org.junit.jupiter.api.Test;

/**
 * Renaming an outlet and the PDU, as the next poll shows them.
 */
public class MetaDataTest extends PduStandInTest {

	@Test
	public void renamesAnOutlet() throws Exception {
		// Outlet ids start at 1: id 5 appears at list index 4 of the polled outlets.
		assertTrue(new MetaData().setOutletName(identity("public", "TS1009368"), 5, "Web 5"));
		assertEquals("Web 5", PollerTest.poll().getOutlets().getOutlet().get(4).getName());
	}

	@Test
	public void rejectsOutletIdsOutOfRangeAndMissingCredentials() {
		// without credentials: the id is rejected before they are looked up
		Identity noCredentials = identity(null, "TS1009368");
		// Id 0 lies below the first outlet and 100 lies past the 24 outlets the poll test counts;
		// both throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> new MetaData().setOutletName(noCredentials, 0, "X"));
		assertThrows(IllegalArgumentException.class, () -> new MetaData().setOutletName(noCredentials, 100, "X"));
		// The valid id 5 gets past the range check and only then fails, with a persistence
		// exception, for lack of credentials.
		assertThrows(PluginApiPersistenceException.class, () -> new MetaData().setOutletName(noCredentials, 5, "X"));
	}

	@Test
	public void renamesThePdu() throws Exception {
		// The return value is not checked; the only proof of the rename is the unit name of the
		// next poll.
		new MetaData().setPduName(identity("public", "TS1009368"), "Rack 7");
		assertEquals("Rack 7", PollerTest.poll().getUnit().getName());
	}
}
