/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import com.cydavik.polaris.data.pdudescriptor.types.CircuitBreakerType;

/**
 * One circuit breaker.
 */
public class CircuitBreaker {

	private int m_ordinal;
	private String m_label;
	private Integer m_maxAmps;
	private CircuitBreakerType m_type;
	private CircuitBreakerMeters m_meters;

	public void setOrdinal(int ordinal) {
		m_ordinal = ordinal;
	}

	public int getOrdinal() {
		return m_ordinal;
	}

	public void setLabel(String label) {
		m_label = label;
	}

	public String getLabel() {
		return m_label;
	}

	public void setMaxAmps(Integer maxAmps) {
		m_maxAmps = maxAmps;
	}

	public Integer getMaxAmps() {
		return m_maxAmps;
	}

	public void setType(CircuitBreakerType type) {
		m_type = type;
	}

	public void setMeters(CircuitBreakerMeters meters) {
		m_meters = meters;
	}

	public CircuitBreakerMeters getMeters() {
		return m_meters;
	}
}
