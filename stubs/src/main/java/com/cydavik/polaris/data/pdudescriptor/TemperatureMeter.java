/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * Temperature meter, readings in degrees Celsius.
 */
public class TemperatureMeter extends AbstractMeter {
}
