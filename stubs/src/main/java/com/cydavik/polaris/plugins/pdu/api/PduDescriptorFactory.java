/*
 * Stand-in for the host's plugin API: the host's store of static PDU descriptors.
 */
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.data.pdudescriptor.types.PhaseType;

import java.io.InputStream;

/**
 * Parses and caches static PDU descriptors per model name.
 */
public interface PduDescriptorFactory {

	/**
	 * The cached descriptor of the model, or null when none is cached.
	 */
	PduDescriptor getCachedStaticPduDescriptor(String modelName);

	/**
	 * Parses the descriptor XML, caches it under the model name and returns it; null when it does
	 * not parse.
	 */
	PduDescriptor updateStaticPduDescriptorCacheFromStream(String modelName, InputStream xmlStream);

	/**
	 * The phase type that the descriptor's inlet poles give, or null without an inlet.
	 */
	PhaseType determinePhaseTypeFromInletInfo(PduDescriptor pduDescriptor);
}
