/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import com.cydavik.polaris.data.pdudescriptor.types.LineIdentifiers;
import com.cydavik.polaris.data.pdudescriptor.types.PoleLabel;

/**
 * One pole of an inlet and the line it is on.
 */
public class InletPole {

	private int m_ordinal;
	private PoleLabel m_label;
	private LineIdentifiers m_line;

	public void setOrdinal(int ordinal) {
		m_ordinal = ordinal;
	}

	public void setLabel(PoleLabel label) {
		m_label = label;
	}

	public PoleLabel getLabel() {
		return m_label;
	}

	public void setLine(LineIdentifiers line) {
		m_line = line;
	}

	public LineIdentifiers getLine() {
		return m_line;
	}
}
