/*
 * Stand-in for the host's plugin API: the identity factory the host hands out.
 */
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.plugins.pdu.api.data.Identity;

/**
 * Answers with what the host start, or a test, put in the identity.
 */
public abstract class AbstractIdentityFactory implements IdentityFactory {

	private static final IdentityFactory s_instance = new AbstractIdentityFactory() {
	};

	public static IdentityFactory getInstance() {
		return s_instance;
	}

	@Override
	public String getIpAddress(Identity identity) {
		return identity.getIpAddress();
	}

	@Override
	public String getModelName(Identity identity) {
		return identity.getModelName();
	}
}
