/*
 * Stand-in for the host's plugin API: trap handling.
 */
package com.cydavik.polaris.plugins.pdu.core;

import com.cydavik.polaris.data.db.event.Event;
import com.cydavik.polaris.data.db.event.EventConfig;
import com.cydavik.polaris.plugins.pdu.api.PluginApiActionException;
import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

import org.snmp4j.PDU;

/**
 * Turns a PDU's traps into host events.
 */
public interface IPduTrap {

	Event trapToEvent(Identity pduIdentity, PDU pdu) throws PluginApiPersistenceException, PluginApiActionException;

	boolean clearActiveEventsRegardlessOfThresholdTypeAndSeverity(EventConfig evtConfig);
}
