/*
 * Stand-in for the host's plugin API: a type only, with no members that the plugin calls.
 */
package com.cydavik.polaris.data.db.event;

/**
 * An event the host records for a PDU.
 */
public class Event {
}
