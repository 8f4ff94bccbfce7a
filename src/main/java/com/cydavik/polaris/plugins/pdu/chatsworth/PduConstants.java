package com.cydavik.polaris.plugins.pdu.chatsworth;

/**
 * Fixed identifiers and counts for the supported Chatsworth models.
 */
public class PduConstants {
	/** Constant used to classify PDU for Polaris Log4j output */
	static final String LOG4J_CATEGORY = "Polaris.Chatsworth.Plugin";
	
	/** Model name used when we can't determine the actual model name */
	public final static String PDU_DEFAULT_MODEL_NAME = "Chatsworth-Default";
	
	/** Top-level system OID value returned by Chatsworth PDUs */
	static final String SYSTEM_OBJECT_ID = "0.10.43.6.1.4.1";
	
	/** Use SNMPv1 requests for Chatsworth units. */
	public final static boolean USE_SNMPV1_REQUESTS = true;
	
	/**
	 * Only TS1009368 has a model code mapped in discovery; the other names are never produced
	 * there.
	 */
	enum MODEL_NAME {
		TS1009368,
		
		TS1009814,
		
		TS1009942
	};
	
	/** Model code reported by the TS1009368 model. */
	static final String MODEL_CODE_TS1009368 = "46C0:3322021A:1001";
	
	/** Fixed outlet and branch circuit counts of the TS1009368 model. */
	public final static int MODEL_TS1009368_OUTLET_COUNT = 24;
	/**
	 * Three branch circuits shared by the 24 outlets of this model.
	 */
	public final static int MODEL_TS1009368_BRANCH_CIRCUIT_COUNT = 3;
}
