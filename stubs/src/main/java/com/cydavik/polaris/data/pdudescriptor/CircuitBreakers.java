/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * The circuit breakers of a PDU.
 */
public class CircuitBreakers {

	private final List<CircuitBreaker> m_items = new ArrayList<CircuitBreaker>();

	public void addCircuitBreaker(CircuitBreaker circuitBreaker) {
		m_items.add(circuitBreaker);
	}

	public int getCircuitBreakerCount() {
		return m_items.size();
	}

	public List<CircuitBreaker> getCircuitBreaker() {
		return m_items;
	}
}
