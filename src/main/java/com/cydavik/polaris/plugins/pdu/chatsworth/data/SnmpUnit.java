/*
 * Holds the unit-level text values of one PDU in plain fields, each written and read back through
 * its own setter and getter with no checks, parsing or conversion. No field depends on another, so
 * they can be set in any order, and a later call, null included, overwrites an earlier value.
 */
package com.cydavik.polaris.plugins.pdu.chatsworth.data;

/**
 * Unit level values read from a PDU by UnitCollector; a value that was not read is null.
 */
public class SnmpUnit {

	/**
	 * Kept as the dotted string it was given, not as parsed numbers, so comparing it is plain
	 * string equality.
	 */
	private String m_sysObjectId;
	private String m_sysContact;
	private String m_sysName;
	private String m_sysLocation;
	private String m_pduName;
	private String m_modelCode;
	private String m_fwVersion;

	public void setSysObjectId(String sysObjectId) {
		m_sysObjectId = sysObjectId;
	}

	public String getSysObjectId() {
		return m_sysObjectId;
	}

	public void setSysContact(String sysContact) {
		m_sysContact = sysContact;
	}

	public String getSysContact() {
		return m_sysContact;
	}

	public void setSysName(String sysName) {
		m_sysName = sysName;
	}

	public String getSysName() {
		return m_sysName;
	}

	public void setSysLocation(String sysLocation) {
		m_sysLocation = sysLocation;
	}

	public String getSysLocation() {
		return m_sysLocation;
	}

	public void setPduName(String pduName) {
		m_pduName = pduName;
	}

	public String getPduName() {
		return m_pduName;
	}

	public void setModelCode(String modelCode) {
		m_modelCode = modelCode;
	}

	public String getModelCode() {
		return m_modelCode;
	}

	public void setFwVersion(String fwVersion) {
		m_fwVersion = fwVersion;
	}

	public String getFwVersion() {
		return m_fwVersion;
	}
}
