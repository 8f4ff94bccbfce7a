/*
 * Stand-in for the host's plugin API: a PDU descriptor type.
 */
package com.cydavik.polaris.data.pdudescriptor.types;

/**
 * Kinds of outlet.
 */
public enum OutletType {
	UNKNOWN
}
