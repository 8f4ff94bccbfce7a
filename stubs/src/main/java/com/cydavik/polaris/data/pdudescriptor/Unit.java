/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.data.pdudescriptor.types.PhaseType;

/**
 * The PDU as a whole.
 */
public class Unit {

	private String m_manufacturer;
	private String m_model;
	private boolean m_isDefaultModel;
	private String m_ipAddress;
	private PhaseType m_phase;
	private OperationalStatusTypes m_operationalStatus;
	private String m_name;
	private String m_contact;
	private String m_location;
	private String m_firmwareRevision;

	public void setManufacturer(String manufacturer) {
		m_manufacturer = manufacturer;
	}

	public String getManufacturer() {
		return m_manufacturer;
	}

	public void setModel(String model) {
		m_model = model;
	}

	public String getModel() {
		return m_model;
	}

	public void setIsDefaultModel(boolean isDefaultModel) {
		m_isDefaultModel = isDefaultModel;
	}

	public boolean isIsDefaultModel() {
		return m_isDefaultModel;
	}

	public void setIpAddress(String ipAddress) {
		m_ipAddress = ipAddress;
	}

	public void setPhase(PhaseType phase) {
		m_phase = phase;
	}

	public PhaseType getPhase() {
		return m_phase;
	}

	public void setOperationalStatus(OperationalStatusTypes operationalStatus) {
		m_operationalStatus = operationalStatus;
	}

	public OperationalStatusTypes getOperationalStatus() {
		return m_operationalStatus;
	}

	public void setName(String name) {
		m_name = name;
	}

	public String getName() {
		return m_name;
	}

	public void setContact(String contact) {
		m_contact = contact;
	}

	public String getContact() {
		return m_contact;
	}

	public void setLocation(String location) {
		m_location = location;
	}

	public String getLocation() {
		return m_location;
	}

	public void setFirmwareRevision(String firmwareRevision) {
		m_firmwareRevision = firmwareRevision;
	}

	public String getFirmwareRevision() {
		return m_firmwareRevision;
	}
}
