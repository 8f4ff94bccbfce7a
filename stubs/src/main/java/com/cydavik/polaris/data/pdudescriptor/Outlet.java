/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import com.cydavik.polaris.data.pdudescriptor.types.OutletType;

/**
 * One outlet.
 */
public class Outlet {

	private int m_ordinal;
	private String m_name;
	private String m_label;
	private OutletType m_type;
	private OutletMeters m_meters;

	public void setOrdinal(int ordinal) {
		m_ordinal = ordinal;
	}

	public int getOrdinal() {
		return m_ordinal;
	}

	public void setName(String name) {
		m_name = name;
	}

	public String getName() {
		return m_name;
	}

	public void setLabel(String label) {
		m_label = label;
	}

	public void setType(OutletType type) {
		m_type = type;
	}

	public void setMeters(OutletMeters meters) {
		m_meters = meters;
	}

	public OutletMeters getMeters() {
		return m_meters;
	}
}
