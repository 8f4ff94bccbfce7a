/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * The inlets of a PDU.
 */
public class Inlets {

	private final List<Inlet> m_items = new ArrayList<Inlet>();

	public void addInlet(Inlet inlet) {
		m_items.add(inlet);
	}

	public int getInletCount() {
		return m_items.size();
	}

	public Inlet getInlet(int index) {
		return m_items.get(index);
	}
}
