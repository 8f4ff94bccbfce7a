/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import com.cydavik.polaris.data.pdudescriptor.types.InletType;

/**
 * One inlet: its meters and poles.
 */
public class Inlet {

	private int m_ordinal;
	private String m_label;
	private InletType m_type;
	private InletMeters m_meters;
	private InletPoles m_poles;

	public void setOrdinal(int ordinal) {
		m_ordinal = ordinal;
	}

	public void setLabel(String label) {
		m_label = label;
	}

	public void setType(InletType type) {
		m_type = type;
	}

	public void setMeters(InletMeters meters) {
		m_meters = meters;
	}

	public InletMeters getMeters() {
		return m_meters;
	}

	public void setPoles(InletPoles poles) {
		m_poles = poles;
	}

	public InletPoles getPoles() {
		return m_poles;
	}
}
