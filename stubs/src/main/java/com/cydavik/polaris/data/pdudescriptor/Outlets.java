/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * The outlets of a PDU.
 */
public class Outlets {

	private final List<Outlet> m_items = new ArrayList<Outlet>();

	public void addOutlet(Outlet outlet) {
		m_items.add(outlet);
	}

	public int getOutletCount() {
		return m_items.size();
	}

	public List<Outlet> getOutlet() {
		return m_items;
	}
}
