/*
 * Stand-in for the host's plugin API: a PDU descriptor bean, a plain holder.
 */
package com.cydavik.polaris.data.pdudescriptor;

/**
 * Current meter, readings in amps.
 */
public class CurrentMeter extends AbstractMeter {
}
