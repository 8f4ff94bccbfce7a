/*
 * Stand-in for the host's plugin API: a PDU descriptor type.
 */
package com.cydavik.polaris.data.pdudescriptor.types;

/**
 * The lines an inlet pole can be on.
 */
public enum LineIdentifiers {
	L1,
	L2,
	L3
}
