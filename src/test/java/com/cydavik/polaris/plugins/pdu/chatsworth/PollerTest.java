package com.cydavik.polaris.plugins.pdu.chatsworth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cydavik.polaris.data.pdudescriptor.AbstractMeter;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreaker;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbe;
import com.cydavik.polaris.data.pdudescriptor.Inlet;
import com.cydavik.polaris.data.pdudescriptor.InletPole;
import com.cydavik.polaris.data.pdudescriptor.Outlet;
import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.data.pdudescriptor.Unit;
import com.cydavik.polaris.data.pdudescriptor.types.LineIdentifiers;
import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.data.pdudescriptor.types.PhaseType;
import com.cydavik.polaris.data.pdudescriptor.types.PoleLabel;
import com.cydavik.polaris.plugins.pdu.api.data.Constants.PollStatusEnum;
import com.cydavik.polaris.plugins.pdu.api.data.PollResults;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * Polling a PDU into a descriptor, its error paths, and the static descriptor.
 */
public class PollerTest extends PduStandInTest {

	/** Polls the PDU stand-in with the model name discovery gives it. */
	static PduDescriptor poll() {
		// The model name is the one discovery reports; without it the poll fails, as a later test
		// shows.
		PollResults results = new Poller().doPoll(identity("public", "TS1009368"));
		assertEquals(PollStatusEnum.Success, results.getPollStatus());
		return results.getPduDescriptor();
	}

	/**
	 * Asserts that the meter is available, then takes the first reading value; a meter with no
	 * reading values would throw here instead of failing the assertion.
	 */
	static double reading(AbstractMeter meter) {
		assertTrue(meter.isAvailable());
		return meter.getReadingValues().get(0).getValue();
	}

	@Test
	public void pollsTheUnitInletBreakersOutletsAndProbes() {
		PduDescriptor descriptor = poll();
		Unit unit = descriptor.getUnit();
		assertEquals("PDU A1", unit.getName());
		assertEquals("Facilities desk", unit.getContact());
		assertEquals("Row A Rack 1", unit.getLocation());
		assertEquals("1.4.2", unit.getFirmwareRevision());
		assertEquals(PhaseType.THREE_PHASE, unit.getPhase());
		assertEquals(OperationalStatusTypes.OK, unit.getOperationalStatus());

		List<Outlet> outlets = descriptor.getOutlets().getOutlet();
		// Ordinals run from 1 to 24, at list indices 0 to 23.
		assertEquals(24, outlets.size());
		// 0.27 A is 27 in the hundredths of an amp that SnmpOutlet holds; amps are compared with a
		// tolerance because such fractions are not exact doubles, watts exactly.
		assertOutlet(outlets.get(0), 1, "Outlet 1", 0.27, 41);
		assertOutlet(outlets.get(23), 24, "Outlet 24", 1.88, 294);
		double outletWatts = 0;
		for (Outlet outlet : outlets) {
			outletWatts += reading(outlet.getMeters().getActivePowerMeter());
		}

		assertEquals(1, descriptor.getInlets().getInletCount());
		Inlet inlet = descriptor.getInlets().getInlet(0);
		// The inlet's power must equal the sum of every outlet's watts; exact equality holds
		// because whole watt values add up exactly as doubles.
		assertEquals(outletWatts, reading(inlet.getMeters().getActivePowerMeter()));
		List<InletPole> poles = inlet.getPoles().getPole();
		// Poles and lines must come in this order, P1 on L1 through P3 on L3.
		assertEquals(List.of(PoleLabel.P1, PoleLabel.P2, PoleLabel.P3),
				poles.stream().map(InletPole::getLabel).toList());
		assertEquals(List.of(LineIdentifiers.L1, LineIdentifiers.L2, LineIdentifiers.L3),
				poles.stream().map(InletPole::getLine).toList());

		List<CircuitBreaker> breakers = descriptor.getCircuitBreakers().getCircuitBreaker();
		assertEquals(3, breakers.size());
		// Each breaker is checked for its label, its current in amps and its whole-amp limit, e.g.
		// 4.12 A on a 30 A branch.
		assertBreaker(breakers.get(0), "Branch X", 4.12, 30);
		assertBreaker(breakers.get(1), "Branch Y", 8.6, 20);
		assertBreaker(breakers.get(2), "Branch Z", 13.08, 16);

		List<EnvironmentalProbe> probes = descriptor.getEnvironmentalProbes().getEnvironmentalProbe();
		assertEquals(2, probes.size());
		assertEquals("Temperature", probes.get(0).getName());
		// Temperature is compared exactly and humidity with a tolerance, so the temperature value
		// must come out as the exact double 22.09.
		assertEquals(22.09, reading(probes.get(0).getMeters().getTemperatureMeter()));
		assertEquals("Humidity", probes.get(1).getName());
		assertEquals(45.5, reading(probes.get(1).getMeters().getHumidityMeter()), 1e-9);
	}

	private static void assertOutlet(Outlet outlet, int ordinal, String name, double amps, double watts) {
		assertEquals(ordinal, outlet.getOrdinal());
		assertEquals(name, outlet.getName());
		assertEquals(amps, reading(outlet.getMeters().getCurrentMeter()), 1e-9);
		assertEquals(watts, reading(outlet.getMeters().getActivePowerMeter()));
	}

	private static void assertBreaker(CircuitBreaker breaker, String label, double amps, int maxAmps) {
		assertEquals(label, breaker.getLabel());
		assertEquals(amps, reading(breaker.getMeters().getCurrentMeter()), 1e-9);
		assertEquals(maxAmps, breaker.getMaxAmps());
	}

	@Test
	public void temperatureDoesNotDependOnTheLocale() {
		Locale locale = Locale.getDefault();
		// A German default locale writes decimals with a comma, so a value passed through
		// locale-dependent formatting or parsing would come out different; the finally restores
		// the previous default so other tests in the same JVM are unaffected.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(22.09, reading(poll().getEnvironmentalProbes().getEnvironmentalProbe().get(0).getMeters()
					.getTemperatureMeter()));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void failsWithoutModelNameOrOnAnUnsupportedModel() {
		// Without a model name the poll fails and gives no descriptor at all.
		PollResults results = new Poller().doPoll(identity("public", null));
		assertEquals(PollStatusEnum.Failed, results.getPollStatus());
		assertNull(results.getPduDescriptor());

		// An unsupported model also fails, but a descriptor is still returned, carrying the model
		// name and an UNKNOWN operational status.
		results = new Poller().doPoll(identity("public", "TS1009814"));
		assertEquals(PollStatusEnum.Failed, results.getPollStatus());
		assertEquals("TS1009814", results.getPduDescriptor().getUnit().getModel());
		assertEquals(OperationalStatusTypes.UNKNOWN, results.getPduDescriptor().getUnit().getOperationalStatus());
	}

	@Test
	public void reportsNoCredentialsAndLostCommunication() {
		assertEquals(PollStatusEnum.Failed_NoCredentials, new Poller().doPoll(identity(null, "TS1009368")).getPollStatus());

		// A rejected community still gives a Success poll; the lost contact shows only as LOSTCOMM
		// on the unit, unlike discovery, which fails with NOCONTACT.
		PollResults results = new Poller().doPoll(identity("wrong", "TS1009368"));
		assertEquals(PollStatusEnum.Success, results.getPollStatus());
		assertEquals(OperationalStatusTypes.LOSTCOMM, results.getPduDescriptor().getUnit().getOperationalStatus());
	}

	@Test
	public void modelWithoutItsOwnXmlGetsTheDefaultDescriptor() {
		// Only a model name is given, with no identity or credentials: the descriptor comes from
		// the model, and this model falls back to the default one, marked as such.
		Unit unit = new Poller().getStaticPduDescriptor("TS1009942").getUnit();
		assertEquals("Chatsworth", unit.getManufacturer());
		assertEquals("TS1009942", unit.getModel());
		assertTrue(unit.isIsDefaultModel());
	}
}
