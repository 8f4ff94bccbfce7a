/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * The meters of an inlet.
 */
public class InletMeters {

	private ActivePowerMeter m_activePowerMeter;

	public void setActivePowerMeter(ActivePowerMeter activePowerMeter) {
		m_activePowerMeter = activePowerMeter;
	}

	public ActivePowerMeter getActivePowerMeter() {
		return m_activePowerMeter;
	}
}
