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
		// The prefix pushed here must be popped before returning so later log lines on this thread
		// are not tagged; an exception from activateSnmp skips the pop.
		ThreadLogger.pushPrefix(PduConstants.LOG4J_CATEGORY);
		ThreadLogger.getLogger(getClass()).info("Chatsworth Plugin Activating");

		activateSnmp();
		
		ThreadLogger.getLogger(getClass()).info("Chatsworth Plugin Activated");
		ThreadLogger.popPrefix();
	}


	@Override
	public void stop(BundleContext context) throws Exception {
		ThreadLogger.pushPrefix(PduConstants.LOG4J_CATEGORY);
		ThreadLogger.getLogger(getClass()).info("Chatsworth Plugin Deactivating");

		deactivateSnmp();
		
		ThreadLogger.getLogger(getClass()).info("Chatsworth Plugin Deactivated");
		ThreadLogger.popPrefix();
	}


}
