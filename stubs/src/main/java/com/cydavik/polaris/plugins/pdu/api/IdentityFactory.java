/*
 * Stand-in for the host's plugin API: what the host knows of a PDU's identity.
 */
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.plugins.pdu.api.data.Identity;

/**
 * Answers what the host keeps of a PDU identity.
 */
public interface IdentityFactory {

	String getIpAddress(Identity identity);

	String getModelName(Identity identity);
}
