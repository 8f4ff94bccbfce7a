package com.cydavik.polaris.plugins.pdu.chatsworth;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cydavik.polaris.plugins.pdu.chatsworth.collector.UnitCollector;

import org.junit.jupiter.api.Test;

/**
 * The framework's start of the bundle opens the SNMP session the collectors take, its stop
 * closes it.
 */
public class ActivatorTest {

	@Test
	public void startOpensAndStopClosesTheSnmpSession() throws Exception {
		Activator activator = new Activator();
		activator.start(null);
		// Building a collector needs the open session, so this succeeds only after start.
		new UnitCollector();

		activator.stop(null);
		// Stop closed the session, so the constructor now throws.
		assertThrows(IllegalStateException.class, UnitCollector::new);
	}
}
