/*
 * Stand-in for the host's plugin API: a PDU descriptor type.
 */
package com.cydavik.polaris.data.pdudescriptor.types;

/**
 * Phase types of a PDU.
 */
public enum PhaseType {
	SINGLE_PHASE,
	THREE_PHASE
}
