package com.cydavik.polaris.plugins.pdu.chatsworth.data;

/**
 * Values of one branch circuit as PowerReadingCollector reads them; a value never set is null.
 */
public class SnmpBranchCircuit {

	/**
	 * Every field stays null until set, so unboxing one that was never read throws; 412 hundredths
	 * is 4.12 A.
	 */
	private Integer m_ratedCurrent;
	private Integer m_current;
	private Integer m_activePower;

	/** Hundredths of an amp. */
	public void setRatedCurrent(Integer ratedCurrent) {
		m_ratedCurrent = ratedCurrent;
	}

	public Integer getRatedCurrent() {
		return m_ratedCurrent;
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
