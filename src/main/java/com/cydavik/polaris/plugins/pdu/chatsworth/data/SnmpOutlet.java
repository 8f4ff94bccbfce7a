package com.cydavik.polaris.plugins.pdu.chatsworth.data;

/**
 * Values of one outlet as PowerReadingCollector reads them; a value never set is null.
 */
public class SnmpOutlet {

	/**
	 * Every field stays null until set; check before unboxing. 27 hundredths of an amp is 0.27 A.
	 */
	private String m_name;
	private Integer m_current;
	private Integer m_activePower;

	public void setName(String name) {
		m_name = name;
	}

	public String getName() {
		return m_name;
	}

	/** Hundredths of an amp. */
	public void setCurrent(Integer current) {
		m_current = current;
	}

	public Integer getCurrent() {
		return m_current;
	}

	/** Watts. */
	public void setActivePower(Integer activePower) {
		m_activePower = activePower;
	}

	public Integer getActivePower() {
		return m_activePower;
	}
}
