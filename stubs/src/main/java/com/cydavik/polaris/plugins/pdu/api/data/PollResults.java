/*
 * Stand-in for the host's plugin API: what a poll returns.
 */
package com.cydavik.polaris.plugins.pdu.api.data;

import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;

/**
 * The outcome of a poll: its status and the descriptor it filled.
 */
public class PollResults {

	private Constants.PollStatusEnum m_pollStatus;
	private PduDescriptor m_pduDescriptor;

	public void setPollStatus(Constants.PollStatusEnum pollStatus) {
		m_pollStatus = pollStatus;
	}

	public Constants.PollStatusEnum getPollStatus() {
		return m_pollStatus;
	}

	public void setPduDescriptor(PduDescriptor pduDescriptor) {
		m_pduDescriptor = pduDescriptor;
	}

	public PduDescriptor getPduDescriptor() {
		return m_pduDescriptor;
	}
}
