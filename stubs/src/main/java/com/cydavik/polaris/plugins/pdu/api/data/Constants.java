/*
 * Stand-in for the host's plugin API: result codes.
 */
package com.cydavik.polaris.plugins.pdu.api.data;

/**
 * Result codes of discovery and polling.
 */
public class Constants {

	/** Outcomes of a discovery. */
	public enum DiscoverStatusEnum {
		Success,
		Failed,
		Failed_NoCredentials
	}

	/** Outcomes of a poll. */
	public enum PollStatusEnum {
		Unknown,
		Success,
		Failed,
		Failed_NoCredentials
	}
}
