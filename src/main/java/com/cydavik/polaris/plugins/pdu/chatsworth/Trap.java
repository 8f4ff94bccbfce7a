/*
 * Fills the trap hook without handling any traps. Both methods throw UnsupportedOperationException
 * instead of returning, so no Event is ever built from a trap PDU and no active events are
 * cleared. Callers reaching either method get the exception.
 */
package com.cydavik.polaris.plugins.pdu.chatsworth;

import com.cydavik.polaris.data.db.event.Event;
import com.cydavik.polaris.data.db.event.EventConfig;
import com.cydavik.polaris.plugins.pdu.api.PluginApiActionException;
import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.core.IPduTrap;

import org.snmp4j.PDU;

public class Trap implements IPduTrap {

	@Override
	public Event trapToEvent(Identity pduIdentity, PDU pdu)
			throws PluginApiPersistenceException, PluginApiActionException {
		throw new UnsupportedOperationException("Plugin does not traps");
	}

	@Override
	public boolean clearActiveEventsRegardlessOfThresholdTypeAndSeverity(
			EventConfig evtConfig) {
		throw new UnsupportedOperationException("Plugin does not traps");
	}
}
