/*
 * Stand-in for the host's plugin API: what every meter of a PDU descriptor holds.
 */
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * A meter: whether it is available, the decimal digits to show, and its readings.
 */
public abstract class AbstractMeter {

	private boolean m_available;
	private int m_decimalDigits;
	private final List<ReadingValue> m_readingValues = new ArrayList<ReadingValue>();

	public void setAvailable(boolean available) {
		m_available = available;
	}

	public boolean isAvailable() {
		return m_available;
	}

	public void setDecimalDigits(int decimalDigits) {
		m_decimalDigits = decimalDigits;
	}

	public void addReadingValues(ReadingValue readingValue) {
		m_readingValues.add(readingValue);
	}

	public List<ReadingValue> getReadingValues() {
		return m_readingValues;
	}
}
