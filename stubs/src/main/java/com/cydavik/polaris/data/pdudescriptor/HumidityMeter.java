/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * Humidity meter, readings in % RH.
 */
public class HumidityMeter extends AbstractMeter {
}
