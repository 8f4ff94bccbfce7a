package com.cydavik.polaris.plugins.pdu.chatsworth;

import com.cydavik.polaris.plugins.pdu.api.AccountFactory;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Base of the tests that talk to a PDU: starts the PDU stand-in (stubs/start-pdu.sh) on a free
 * port of 127.0.0.1 and the plugin through its Activator, as the host does, and stops both after.
 */
public abstract class PduStandInTest {

	private static Process s_pdu;
	private static Activator s_activator;

	@BeforeAll
	public static void startPduAndPlugin() throws Exception {
		int port;
		try (DatagramSocket socket = new DatagramSocket(0)) {
			port = socket.getLocalPort();
		}
		File log = File.createTempFile("pdu", ".log");
		log.deleteOnExit();
		s_pdu = new ProcessBuilder("bash", "stubs/start-pdu.sh", String.valueOf(port)).redirectErrorStream(true)
				.redirectOutput(log).start();
		// Waits up to 30 s for the 'Listening at' line; a dead process or timeout fails with the
		// log.
		long deadline = System.currentTimeMillis() + 30000;
		while (!Files.readString(log.toPath()).contains("Listening at")) {
			if (!s_pdu.isAlive() || System.currentTimeMillis() > deadline) {
				throw new IllegalStateException("The PDU stand-in did not start: " + Files.readString(log.toPath()));
			}
			Thread.sleep(100);
		}
		// Set before start, which opens the SNMP session the collectors use.
		System.setProperty("snmp.port", String.valueOf(port));
		s_activator = new Activator();
		s_activator.start(null);
	}

	@AfterAll
	public static void stopPduAndPlugin() throws Exception {
		s_activator.stop(null);
		s_pdu.destroy();
		s_pdu.waitFor();
	}

	/**
	 * The PDU as the host hands it to the plugin: its address, the model name discovery gave, and
	 * the community as its SNMP v1/v2c credential (none when null).
	 */
	protected static Identity identity(String community, String modelName) {
		Identity identity = new Identity("127.0.0.1");
		identity.setModelName(modelName);
		// A null community leaves no SNMP credential, which discovery and polling report as
		// Failed_NoCredentials.
		if (community != null) {
			identity.setCredentials(AccountFactory.AccountType.SNMP, new Credentials(community));
		}
		return identity;
	}
}
