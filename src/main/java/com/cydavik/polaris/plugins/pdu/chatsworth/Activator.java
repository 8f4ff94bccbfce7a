package com.cydavik.polaris.plugins.pdu.chatsworth;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.plugins.pdu.core.AbstractSnmpActivator;

import org.osgi.framework.BundleContext;

/**
 * OSGi bundle activator; the SNMP machinery itself lives in the base class, this only brackets it
 * with logging.
 */
public class Activator extends AbstractSnmpActivator {

	@Override
	public void start(BundleContext context) throws Exception {
		// The prefix pushed here is popped before returning, also when activateSnmp throws, so
		// later log lines on this thread are not tagged.
		ThreadLogger.pushPrefix(PduConstants.LOG4J_CATEGORY);
		try {
			ThreadLogger.getLogger(getClass()).info("Chatsworth Plugin Activating");

			activateSnmp();
			
			ThreadLogger.getLogger(getClass()).info("Chatsworth Plugin Activated");
		} finally {
			ThreadLogger.popPrefix();
		}
	}


	@Override
	public void stop(BundleContext context) throws Exception {
		ThreadLogger.pushPrefix(PduConstants.LOG4J_CATEGORY);
		try {
			ThreadLogger.getLogger(getClass()).info("Chatsworth Plugin Deactivating");

			deactivateSnmp();
			
			ThreadLogger.getLogger(getClass()).info("Chatsworth Plugin Deactivated");
		} finally {
			ThreadLogger.popPrefix();
		}
	}


}
