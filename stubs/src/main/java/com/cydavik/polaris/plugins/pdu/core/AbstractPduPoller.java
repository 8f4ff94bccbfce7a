/*
 * Stand-in for the host's plugin API: what the host asks of a plugin's poller.
 */
package com.cydavik.polaris.plugins.pdu.core;

import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.api.data.PollResults;

/**
 * Polls a PDU and describes its models.
 */
public abstract class AbstractPduPoller {

	public abstract PollResults doPoll(Identity identity);

	public abstract PduDescriptor getStaticPduDescriptor(String modelName);

	public abstract PduDescriptor getDynamicPduDescriptor(String modelName, Identity identity);
}
