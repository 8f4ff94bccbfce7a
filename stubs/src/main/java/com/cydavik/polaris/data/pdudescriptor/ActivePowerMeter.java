/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * Active power meter, readings in watts.
 */
public class ActivePowerMeter extends AbstractMeter {
}
