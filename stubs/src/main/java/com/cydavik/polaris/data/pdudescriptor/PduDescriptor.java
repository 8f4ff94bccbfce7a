/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import java.util.Date;

/**
 * What the host knows of one PDU: its unit and, where present, its sections.
 */
public class PduDescriptor {

	private Unit m_unit;
	private Inlets m_inlets;
	private CircuitBreakers m_circuitBreakers;
	private Outlets m_outlets;
	private EnvironmentalProbes m_environmentalProbes;
	private Date m_pollTime;

	public void setUnit(Unit unit) {
		m_unit = unit;
	}

	public Unit getUnit() {
		return m_unit;
	}

	public void setInlets(Inlets inlets) {
		m_inlets = inlets;
	}

	public Inlets getInlets() {
		return m_inlets;
	}

	public void setCircuitBreakers(CircuitBreakers circuitBreakers) {
		m_circuitBreakers = circuitBreakers;
	}

	public CircuitBreakers getCircuitBreakers() {
		return m_circuitBreakers;
	}

	public void setOutlets(Outlets outlets) {
		m_outlets = outlets;
	}

	public Outlets getOutlets() {
		return m_outlets;
	}

	public void setEnvironmentalProbes(EnvironmentalProbes environmentalProbes) {
		m_environmentalProbes = environmentalProbes;
	}

	public EnvironmentalProbes getEnvironmentalProbes() {
		return m_environmentalProbes;
	}

	public void setPollTime(Date pollTime) {
		m_pollTime = pollTime;
	}
}
