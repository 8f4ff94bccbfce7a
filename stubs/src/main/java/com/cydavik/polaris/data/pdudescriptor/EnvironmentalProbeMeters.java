/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * The meters of an environmental probe.
 */
public class EnvironmentalProbeMeters {

	private TemperatureMeter m_temperatureMeter;
	private HumidityMeter m_humidityMeter;

	public void setTemperatureMeter(TemperatureMeter temperatureMeter) {
		m_temperatureMeter = temperatureMeter;
	}

	public TemperatureMeter getTemperatureMeter() {
		return m_temperatureMeter;
	}

	public void setHumidityMeter(HumidityMeter humidityMeter) {
		m_humidityMeter = humidityMeter;
	}

	public HumidityMeter getHumidityMeter() {
		return m_humidityMeter;
	}
}
