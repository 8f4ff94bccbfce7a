/*
 * Stand-in for the host's plugin API: bindings of the MIB-II system group.
 */
package com.cydavik.polaris.plugins.pdu.api.utils;

import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.VariableBinding;

/**
 * Request bindings for the instances of the MIB-II system group.
 */
public class SnmpApiConstants {

	public static final VariableBinding VB_SYSDESC_INSTANCE = new VariableBinding(SnmpConstants.sysDescr);
	public static final VariableBinding VB_SYSOBJECTID_INSTANCE = new VariableBinding(SnmpConstants.sysObjectID);
	public static final VariableBinding VB_SYSUPTIME_INSTANCE = new VariableBinding(SnmpConstants.sysUpTime);
	public static final VariableBinding VB_SYSCONTACT_INSTANCE = new VariableBinding(SnmpConstants.sysContact);
	public static final VariableBinding VB_SYSNAME_INSTANCE = new VariableBinding(SnmpConstants.sysName);
	public static final VariableBinding VB_SYSLOCATION_INSTANCE = new VariableBinding(SnmpConstants.sysLocation);
}
