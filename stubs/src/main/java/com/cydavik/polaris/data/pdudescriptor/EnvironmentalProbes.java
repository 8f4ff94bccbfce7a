/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * The environmental probes of a PDU.
 */
public class EnvironmentalProbes {

	private final List<EnvironmentalProbe> m_items = new ArrayList<EnvironmentalProbe>();

	public void addEnvironmentalProbe(EnvironmentalProbe environmentalProbe) {
		m_items.add(environmentalProbe);
	}

	public int getEnvironmentalProbeCount() {
		return m_items.size();
	}

	public List<EnvironmentalProbe> getEnvironmentalProbe() {
		return m_items;
	}
}
