/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * One environmental probe.
 */
public class EnvironmentalProbe {

	private int m_ordinal;
	private String m_name;
	private String m_label;
	private EnvironmentalProbeMeters m_meters;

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

	public void setMeters(EnvironmentalProbeMeters meters) {
		m_meters = meters;
	}

	public EnvironmentalProbeMeters getMeters() {
		return m_meters;
	}
}
