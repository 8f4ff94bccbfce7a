/*
 * Stand-in for the host's plugin API: a PDU descriptor type.
 */
package com.cydavik.polaris.data.pdudescriptor.types;

/**
 * Labels of inlet poles.
 */
public enum PoleLabel {
	P1,
	P2,
	P3
}
