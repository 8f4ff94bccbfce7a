/*
 * Stand-in for the host's plugin API: a type only, with no members that the plugin calls.
 */
package com.cydavik.polaris.data.db.event;

/**
 * The configuration of an event kind.
 */
public class EventConfig {
}
