/*
 * Stand-in for the host's plugin API: helpers that build PDU descriptor parts.
 */
package com.cydavik.polaris.data.pdudescriptor.utils;

import com.cydavik.polaris.data.pdudescriptor.InletPole;
import com.cydavik.polaris.data.pdudescriptor.types.LineIdentifiers;
import com.cydavik.polaris.data.pdudescriptor.types.PoleLabel;

/**
 * Builders of PDU descriptor parts.
 */
public class PduDescriptorHelper {

	/**
	 * An inlet pole with the given ordinal and label, on the given line.
	 */
	public static InletPole createInletPole(int ordinal, PoleLabel label, LineIdentifiers line) {
		InletPole pole = new InletPole();
		pole.setOrdinal(ordinal);
		pole.setLabel(label);
		pole.setLine(line);
		return pole;
	}
}
