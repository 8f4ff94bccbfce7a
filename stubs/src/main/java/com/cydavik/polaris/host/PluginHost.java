/*
 * Stand-in for the PDU management host: its short start. It runs the plugin bundle in Apache
 * Felix, drives one of the plugin's jobs from the command line, and prints what came back.
 */
package com.cydavik.polaris.host;

import com.cydavik.polaris.data.pdudescriptor.AbstractMeter;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreaker;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbe;
import com.cydavik.polaris.data.pdudescriptor.Inlet;
import com.cydavik.polaris.data.pdudescriptor.InletPole;
import com.cydavik.polaris.data.pdudescriptor.Outlet;
import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.data.pdudescriptor.Unit;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.DiscoverResults;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.api.data.PollResults;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpApiConstants;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpProtocolException;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpUtils;
import com.cydavik.polaris.plugins.pdu.core.AbstractPduDiscovery;
import com.cydavik.polaris.plugins.pdu.core.AbstractPduPoller;
import com.cydavik.polaris.plugins.pdu.core.AbstractSnmpActivator;
import com.cydavik.polaris.plugins.pdu.core.IPduCapabilities;
import com.cydavik.polaris.plugins.utils.AbstractSnmpMetaData;

import java.io.File;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * Arguments: the bundle jar, the PDU's address, its community, and one command: discover, poll,
 * outlet-name N NAME, pdu-name NAME or capabilities. The SNMP port is the system property
 * snmp.port (161 by default).
 */
public class PluginHost {

	/** The host API and snmp4j packages, exported to the bundle from the class path. */
	private static final String HOST_PACKAGES = String.join(",", "com.cydavik.ccnoc.common.java",
			"com.cydavik.polaris.data.db.event", "com.cydavik.polaris.data.pdudescriptor",
			"com.cydavik.polaris.data.pdudescriptor.types", "com.cydavik.polaris.data.pdudescriptor.utils",
			"com.cydavik.polaris.plugins.pdu.api", "com.cydavik.polaris.plugins.pdu.api.data",
			"com.cydavik.polaris.plugins.pdu.api.utils", "com.cydavik.polaris.plugins.pdu.core",
			"com.cydavik.polaris.plugins.utils", "org.snmp4j", "org.snmp4j.smi");

	/** The package of the classes the host loads from the plugin by name. */
	private static final String PLUGIN_PACKAGE = "com.cydavik.polaris.plugins.pdu.chatsworth.";

	private static final String USAGE = "usage: PluginHost BUNDLE_JAR ADDRESS COMMUNITY "
			+ "discover | poll | outlet-name N NAME | pdu-name NAME | capabilities";

	/**
	 * Starts the framework and the bundle, runs the command, then stops both.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length < 4) {
			System.err.println(USAGE);
			System.exit(2);
		}
		if (System.getProperty("java.util.logging.SimpleFormatter.format") == null) {
			System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%6$s%n");
		}
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, HOST_PACKAGES);
		config.put(Constants.FRAMEWORK_STORAGE, new File(System.getProperty("java.io.tmpdir"), "pdu-host-felix").getPath());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		int status = 0;
		try {
			Bundle bundle = framework.getBundleContext().installBundle(new File(args[0]).toURI().toString());
			bundle.start();
			Identity identity = new Identity(args[1]);
			identity.setCredentials(AccountFactory.AccountType.SNMP, new Credentials(args[2]));
			try {
				run(bundle, identity, args);
			} catch (Exception e) {
				System.out.println(args[3] + ": " + e);
				status = 1;
			}
			bundle.stop();
		} finally {
			framework.stop();
			framework.waitForStop(0);
		}
		System.exit(status);
	}

	private static void run(Bundle bundle, Identity identity, String[] args) throws Exception {
		switch (args[3]) {
		case "discover":
			discover(bundle, identity);
			break;
		case "poll":
			// the host polls with the model name that discovery gave
			discover(bundle, identity);
			print(((AbstractPduPoller) plugin(bundle, "Poller")).doPoll(identity));
			break;
		case "outlet-name":
			AbstractSnmpMetaData metaData = (AbstractSnmpMetaData) plugin(bundle, "MetaData");
			System.out.println("outlet-name: " + metaData.setOutletName(identity, Integer.parseInt(args[4]), args[5]));
			break;
		case "pdu-name":
			((AbstractSnmpMetaData) plugin(bundle, "MetaData")).setPduName(identity, args[4]);
			System.out.println("pdu-name: set to " + args[4]);
			break;
		case "capabilities":
			Object capabilities = plugin(bundle, "Capabilities");
			Method[] methods = IPduCapabilities.class.getMethods();
			Arrays.sort(methods, Comparator.comparing(Method::getName));
			for (Method method : methods) {
				System.out.println(method.getName() + ": " + method.invoke(capabilities, identity));
			}
			break;
		default:
			throw new IllegalArgumentException(USAGE);
		}
	}

	/**
	 * Builds the plugin's class of that name from the bundle, as the host does.
	 */
	private static Object plugin(Bundle bundle, String name) throws Exception {
		return bundle.loadClass(PLUGIN_PACKAGE + name).getDeclaredConstructor().newInstance();
	}

	/**
	 * Reads the PDU's sysObjectID, asks the plugin whether it supports it, then discovers the PDU
	 * and keeps the model name it returns.
	 */
	private static void discover(Bundle bundle, Identity identity) throws Exception {
		AbstractPduDiscovery discovery = (AbstractPduDiscovery) plugin(bundle, "Discovery");
		String sysObjectId = null;
		OID oid = SnmpApiConstants.VB_SYSOBJECTID_INSTANCE.getOid();
		try {
			Variable value = new SnmpUtils(AbstractSnmpActivator.getInstance().getSnmpSessionManager().getSnmpSession())
					.getOidValue(identity.getIpAddress(), identity.getCredentials(AccountFactory.AccountType.SNMP), oid,
							oid.size());
			sysObjectId = value == null ? null : value.toString();
		} catch (UnknownHostException | SnmpProtocolException e) {
			System.out.println("sysObjectID: " + e.getMessage());
		}
		System.out.println("sysObjectID " + sysObjectId + " supported: " + discovery.supportsSystemObjectId(sysObjectId));
		DiscoverResults results = discovery.discover(identity, sysObjectId);
		identity.setModelName(results.getModelName());
		System.out.println("discover: " + results.getStatus() + ", model " + results.getModelName() + ", "
				+ results.getOperationalStatus());
	}

	private static void print(PollResults results) {
		System.out.println("poll: " + results.getPollStatus());
		PduDescriptor descriptor = results.getPduDescriptor();
		if (descriptor == null) {
			return;
		}
		Unit unit = descriptor.getUnit();
		System.out.println("unit: " + unit.getManufacturer() + " " + unit.getModel() + ", name \"" + unit.getName()
				+ "\", contact \"" + unit.getContact() + "\", location \"" + unit.getLocation() + "\", firmware "
				+ unit.getFirmwareRevision() + ", " + unit.getPhase() + ", " + unit.getOperationalStatus());
		if (descriptor.getInlets() != null) {
			Inlet inlet = descriptor.getInlets().getInlet(0);
			StringBuilder poles = new StringBuilder();
			for (InletPole pole : inlet.getPoles().getPole()) {
				poles.append(' ').append(pole.getLabel()).append('/').append(pole.getLine());
			}
			System.out.println("inlet: " + reading(inlet.getMeters().getActivePowerMeter()) + " W, poles" + poles);
		}
		if (descriptor.getCircuitBreakers() != null) {
			for (CircuitBreaker breaker : descriptor.getCircuitBreakers().getCircuitBreaker()) {
				System.out.println("breaker " + breaker.getLabel() + ": " + reading(breaker.getMeters().getCurrentMeter())
						+ " A, max " + breaker.getMaxAmps() + " A");
			}
		}
		if (descriptor.getOutlets() != null) {
			for (Outlet outlet : descriptor.getOutlets().getOutlet()) {
				System.out.println("outlet " + outlet.getOrdinal() + " \"" + outlet.getName() + "\": "
						+ reading(outlet.getMeters().getCurrentMeter()) + " A, "
						+ reading(outlet.getMeters().getActivePowerMeter()) + " W");
			}
		}
		if (descriptor.getEnvironmentalProbes() != null) {
			for (EnvironmentalProbe probe : descriptor.getEnvironmentalProbes().getEnvironmentalProbe()) {
				boolean temperature = probe.getMeters().getTemperatureMeter() != null;
				System.out.println("probe " + probe.getName() + ": " + (temperature
						? reading(probe.getMeters().getTemperatureMeter()) + " degrees C"
						: reading(probe.getMeters().getHumidityMeter()) + " % RH"));
			}
		}
	}

	/**
	 * The meter's last reading, or n/a when it has none or is unavailable.
	 */
	private static String reading(AbstractMeter meter) {
		if (meter == null || !meter.isAvailable() || meter.getReadingValues().isEmpty()) {
			return "n/a";
		}
		return String.valueOf(meter.getReadingValues().get(meter.getReadingValues().size() - 1).getValue());
	}
}
