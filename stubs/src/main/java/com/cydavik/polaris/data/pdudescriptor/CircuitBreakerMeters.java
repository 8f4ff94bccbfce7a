/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * The meters of a circuit breaker.
 */
public class CircuitBreakerMeters {

	private CurrentMeter m_currentMeter;

	public void setCurrentMeter(CurrentMeter currentMeter) {
		m_currentMeter = currentMeter;
	}

	public CurrentMeter getCurrentMeter() {
		return m_currentMeter;
	}
}
