/*
 * Stand-in for the host's plugin API: a PDU descriptor type.
 */
package com.cydavik.polaris.data.pdudescriptor.types;

/**
 * The operational states the host shows for a PDU.
 */
public enum OperationalStatusTypes {
	OK,
	UNKNOWN,
	NOAUTH,
	NOCONTACT,
	LOSTCOMM
}
