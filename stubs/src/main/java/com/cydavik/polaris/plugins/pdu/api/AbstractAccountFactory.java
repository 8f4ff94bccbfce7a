/*
 * Stand-in for the host's plugin API: the account factory the host hands out.
 */
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

/**
 * Answers with the credentials the host start, or a test, put in the identity.
 */
public abstract class AbstractAccountFactory implements AccountFactory {

	private static final AccountFactory s_instance = new AbstractAccountFactory() {
	};

	public static AccountFactory getInstance() {
		return s_instance;
	}

	@Override
	public Credentials getCredentials(AccountType type, Identity identity) {
		return identity.getCredentials(type);
	}
}
