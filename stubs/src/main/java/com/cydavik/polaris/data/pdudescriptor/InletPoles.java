/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * The poles of an inlet.
 */
public class InletPoles {

	private final List<InletPole> m_items = new ArrayList<InletPole>();

	public void addPole(InletPole inletPole) {
		m_items.add(inletPole);
	}

	public List<InletPole> getPole() {
		return m_items;
	}
}
