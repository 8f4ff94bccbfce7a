package com.cydavik.polaris.plugins.pdu.chatsworth.data;

/**
 * Environmental probe readings of a PDU as EnvSensorCollector reads them. A reading that was
 * not read stays 0, which the poller takes as 'sensor not connected'.
 */
public class SnmpEnvSensor {

	/**
	 * Starts at 0, not null, so the getters never return null; 4550 is 45.50 % RH.
	 */
	private Integer m_temp = 0;
	private Integer m_humidity = 0;

	/** Degrees Fahrenheit times 100. */
	public void setTemp(int temp) {
		m_temp = temp;
	}

	public Integer getTemp() {
		return m_temp;
	}

	/** Percent RH times 100. */
	public void setHumidity(int humidity) {
		m_humidity = humidity;
	}

	public Integer getHumidity() {
		return m_humidity;
	}
}
