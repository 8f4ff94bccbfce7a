/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * The meters of an outlet.
 */
public class OutletMeters {

	private CurrentMeter m_currentMeter;
	private ActivePowerMeter m_activePowerMeter;

	public void setCurrentMeter(CurrentMeter currentMeter) {
		m_currentMeter = currentMeter;
	}

	public CurrentMeter getCurrentMeter() {
		return m_currentMeter;
	}

	public void setActivePowerMeter(ActivePowerMeter activePowerMeter) {
		m_activePowerMeter = activePowerMeter;
	}

	public ActivePowerMeter getActivePowerMeter() {
		return m_activePowerMeter;
	}
}
