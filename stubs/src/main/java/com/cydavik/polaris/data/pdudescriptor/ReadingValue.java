/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * One reading of a meter.
 */
public class ReadingValue {

	private double m_value;

	public void setValue(double value) {
		m_value = value;
	}

	public double getValue() {
		return m_value;
	}
}
