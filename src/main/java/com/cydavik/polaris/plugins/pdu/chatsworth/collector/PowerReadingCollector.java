/*
 * Reads branch-circuit and per-outlet electrical values from a power distribution unit over SNMP
 * GET requests, and renames an outlet with an SNMP SET followed by a verifying GET. Each public
 * collect method sends three independent requests through the shared SnmpUtils helper and turns
 * each response into a positional list. It then zips the three lists by index into a fixed-size
 * list of data objects. A failed request yields a null list and a rejected binding yields a null
 * entry, so one bad read leaves only those values unset. Responses are matched to requests by
 * their 1-based order, so the OID constants and the two generator methods must stay aligned by
 * position.
 */
package com.cydavik.polaris.plugins.pdu.chatsworth.collector;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpProtocolException;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpUtils;
import com.cydavik.polaris.plugins.pdu.chatsworth.Activator;
import com.cydavik.polaris.plugins.pdu.chatsworth.PduConstants;
import com.cydavik.polaris.plugins.pdu.chatsworth.data.SnmpBranchCircuit;
import com.cydavik.polaris.plugins.pdu.chatsworth.data.SnmpOutlet;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Instances hold no state besides the SnmpUtils helper built in the constructor, so every call
 * works only from its arguments and that helper.
 */
public class PowerReadingCollector 
{
	/**
	 * Rated-current scalars for the three branches differ only in the second-to-last arc (1, 2,
	 * 3); the trailing 0 is the usual SNMP scalar instance suffix.
	 */
	private static final OID OID_BRANCHX_MAX_CURRENT = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 2, 12, 1, 0 });
	private static final OID OID_BRANCHY_MAX_CURRENT = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 2, 12, 2, 0 });
	private static final OID OID_BRANCHZ_MAX_CURRENT = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 2, 12, 3, 0 });
	/**
	 * These ids equal the arc just before the trailing 0 of the matching OID above, which is the
	 * value the collector strips out of each response to recognise the binding.
	 */
	private static final int ID_BRANCHX_MAX_CURRENT = 1;
	private static final int ID_BRANCHY_MAX_CURRENT = 2;
	private static final int ID_BRANCHZ_MAX_CURRENT = 3;

	/**
	 * Branch current readings sit under the same column as outlet currents: branches use arcs 1 to
	 * 3 and outlets use 7 to 30 in that column.
	 */
	private static final OID OID_CURRENT_BRANCH_X = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 1, 0 });
	private static final OID OID_CURRENT_BRANCH_Y = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 2, 0 });
	private static final OID OID_CURRENT_BRANCH_Z = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 3, 0 });
	/**
	 * These ids are compared with the extracted column arc in collectCircuitCurrentReadings, so
	 * each must stay equal to the arc before the trailing 0 of its OID.
	 */
	private static final int ID_CURRENT_BRANCH_X = 1;
	private static final int ID_CURRENT_BRANCH_Y = 2;
	private static final int ID_CURRENT_BRANCH_Z = 3;

	/**
	 * Branch power readings follow the same layout as currents, one column over: branches at arcs
	 * 1 to 3, outlets at 7 to 30.
	 */
	private static final OID OID_POWER_BRANCH_X = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 1, 0 });
	private static final OID OID_POWER_BRANCH_Y = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 2, 0 });
	private static final OID OID_POWER_BRANCH_Z = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 3, 0 });
	/**
	 * Compared with the extracted column arc in collectCircuitPowerReadings, so each must match
	 * its OID's second-to-last arc.
	 */
	private static final int ID_POWER_BRANCH_X = 1;
	private static final int ID_POWER_BRANCH_Y = 2;
	private static final int ID_POWER_BRANCH_Z = 3;

	/**
	 * Outlet n is read from arc n + 6: outlet 1 uses 7 and outlet 24 uses 30, leaving 1 to 3 for
	 * the branch readings in the same column.
	 */
	private static final OID OID_CURRENT_OUTLET_1 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 7, 0 });
	private static final OID OID_CURRENT_OUTLET_2 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 8, 0 });
	private static final OID OID_CURRENT_OUTLET_3 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 9, 0 });
	private static final OID OID_CURRENT_OUTLET_4 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 10, 0 });
	private static final OID OID_CURRENT_OUTLET_5 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 11, 0 });
	private static final OID OID_CURRENT_OUTLET_6 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 12, 0 });
	private static final OID OID_CURRENT_OUTLET_7 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 13, 0 });
	private static final OID OID_CURRENT_OUTLET_8 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 14, 0 });
	private static final OID OID_CURRENT_OUTLET_9 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 15, 0 });
	private static final OID OID_CURRENT_OUTLET_10 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 16, 0 });
	private static final OID OID_CURRENT_OUTLET_11 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 17, 0 });
	private static final OID OID_CURRENT_OUTLET_12 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 18, 0 });
	private static final OID OID_CURRENT_OUTLET_13 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 19, 0 });
	private static final OID OID_CURRENT_OUTLET_14 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 20, 0 });
	private static final OID OID_CURRENT_OUTLET_15 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 21, 0 });
	private static final OID OID_CURRENT_OUTLET_16 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 22, 0 });
	private static final OID OID_CURRENT_OUTLET_17 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 23, 0 });
	private static final OID OID_CURRENT_OUTLET_18 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 24, 0 });
	private static final OID OID_CURRENT_OUTLET_19 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 25, 0 });
	private static final OID OID_CURRENT_OUTLET_20 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 26, 0 });
	private static final OID OID_CURRENT_OUTLET_21 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 27, 0 });
	private static final OID OID_CURRENT_OUTLET_22 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 28, 0 });
	private static final OID OID_CURRENT_OUTLET_23 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 29, 0 });
	private static final OID OID_CURRENT_OUTLET_24 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 2, 30, 0 });

	/**
	 * Outlet power uses the same n + 6 offset as outlet current: outlet 5 is arc 11, outlet 24 is
	 * arc 30.
	 */
	private static final OID OID_POWER_OUTLET_1 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 7, 0 });
	private static final OID OID_POWER_OUTLET_2 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 8, 0 });
	private static final OID OID_POWER_OUTLET_3 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 9, 0 });
	private static final OID OID_POWER_OUTLET_4 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 10, 0 });
	private static final OID OID_POWER_OUTLET_5 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 11, 0 });
	private static final OID OID_POWER_OUTLET_6 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 12, 0 });
	private static final OID OID_POWER_OUTLET_7 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 13, 0 });
	private static final OID OID_POWER_OUTLET_8 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 14, 0 });
	private static final OID OID_POWER_OUTLET_9 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 15, 0 });
	private static final OID OID_POWER_OUTLET_10 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 16, 0 });
	private static final OID OID_POWER_OUTLET_11 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 17, 0 });
	private static final OID OID_POWER_OUTLET_12 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 18, 0 });
	private static final OID OID_POWER_OUTLET_13 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 19, 0 });
	private static final OID OID_POWER_OUTLET_14 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 20, 0 });
	private static final OID OID_POWER_OUTLET_15 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 21, 0 });
	private static final OID OID_POWER_OUTLET_16 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 22, 0 });
	private static final OID OID_POWER_OUTLET_17 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 23, 0 });
	private static final OID OID_POWER_OUTLET_18 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 24, 0 });
	private static final OID OID_POWER_OUTLET_19 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 25, 0 });
	private static final OID OID_POWER_OUTLET_20 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 26, 0 });
	private static final OID OID_POWER_OUTLET_21 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 27, 0 });
	private static final OID OID_POWER_OUTLET_22 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 28, 0 });
	private static final OID OID_POWER_OUTLET_23 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 29, 0 });
	private static final OID OID_POWER_OUTLET_24 = new OID(new int[] { 1, 3, 6, 1, 4, 1, 30932, 1, 1, 3, 3, 30, 0 });
	
	/**
	 * Only setOutletName uses this prefix; it appends the outlet id and a 0, so outlet id 5
	 * produces exactly OID_OUTLET_NAME_5.
	 */
	private static final OID OID_OUTLET_NAME_PREFIX = new OID(new int[]{1,3,6,1,4,1,30932,1,1,2,21});
	/**
	 * Outlet name n is at arc n with no offset, unlike the current and power outlet OIDs, so a
	 * name and a reading for the same outlet have different arcs.
	 */
	private static final OID OID_OUTLET_NAME_1 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,1,0 });
	private static final OID OID_OUTLET_NAME_2 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,2,0 });
	private static final OID OID_OUTLET_NAME_3 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,3,0 });
	private static final OID OID_OUTLET_NAME_4 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,4,0 });
	private static final OID OID_OUTLET_NAME_5 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,5,0 });
	private static final OID OID_OUTLET_NAME_6 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,6,0 });
	private static final OID OID_OUTLET_NAME_7 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,7,0 });
	private static final OID OID_OUTLET_NAME_8 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,8,0 });
	private static final OID OID_OUTLET_NAME_9 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,9,0 });
	private static final OID OID_OUTLET_NAME_10 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,10,0 });
	private static final OID OID_OUTLET_NAME_11 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,11,0 });
	private static final OID OID_OUTLET_NAME_12 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,12,0 });
	private static final OID OID_OUTLET_NAME_13 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,13,0 });
	private static final OID OID_OUTLET_NAME_14 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,14,0 });
	private static final OID OID_OUTLET_NAME_15 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,15,0 });
	private static final OID OID_OUTLET_NAME_16 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,16,0 });
	private static final OID OID_OUTLET_NAME_17 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,17,0 });
	private static final OID OID_OUTLET_NAME_18 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,18,0 });
	private static final OID OID_OUTLET_NAME_19 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,19,0 });
	private static final OID OID_OUTLET_NAME_20 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,20,0 });
	private static final OID OID_OUTLET_NAME_21 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,21,0 });
	private static final OID OID_OUTLET_NAME_22 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,22,0 });
	private static final OID OID_OUTLET_NAME_23 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,23,0 });
	private static final OID OID_OUTLET_NAME_24 = new OID(new int[] { 1,3,6,1,4,1,30932,1,1,2,21,24,0 });

	/**
	 * Selects which set of 24 OIDs the two generator methods build. Their switches have no default
	 * branch, so a new constant added here without a matching case would make them return null.
	 */
	private enum OutletCollectionType
	{
		OUTLET_NAMES,
		OUTLET_CURRENT,
		OUTLET_POWER
	}
	
	/**
	 * Assigned once in the constructor; every GET and SET in this class goes through this one
	 * helper and the session it was given.
	 */
	private SnmpUtils m_snmpUtils = null;
	
	/**
	 * The SNMP session is taken from the Activator singleton at construction time, so the plugin
	 * must be active with a session manager before a collector is created.
	 */
	public PowerReadingCollector() throws IllegalStateException
	{
		m_snmpUtils = new SnmpUtils(Activator.getInstance().getSnmpSessionManager().getSnmpSession());
	}
	
    /**
     * Returns one SnmpBranchCircuit per branch position even when the device answers nothing,
     * because the list size comes from a constant and not from the responses.
     * SnmpProtocolException from any of the three requests propagates and aborts the whole
     * collection.
     */
    public List<SnmpBranchCircuit>
    collectBranchCircuits (String ipAddress, Credentials credentials) 
            throws SnmpProtocolException {
        final ThreadLogger log = ThreadLogger.getLogger (getClass());
        if(log.isDebugEnabled()) {
			log.debug("collectBranchCircuits: retrieving branch circuit info for pdu " + ipAddress);
		}

        // The three reads are separate round trips made one after another, so values from
        // different requests may be sampled at slightly different moments.
        final List<Integer> ratedCurrentValues =
                collectCircuitRatedCurrent(ipAddress, credentials);
        final List<Integer> currentReadings =
                collectCircuitCurrentReadings(ipAddress, credentials);
        final List<Integer> powerReadings =
                collectCircuitPowerReadings(ipAddress, credentials);
        // Any of the three lists may be null or short here; buildBranchCircuitList checks each one
        // by index.
        final List<SnmpBranchCircuit> branchCircuits =
                this.buildBranchCircuitList(ratedCurrentValues, currentReadings, powerReadings);
        if(log.isDebugEnabled()) {
			log.debug("collectBranchCircuits: collected branch circuit info for " + branchCircuits.size()
					+ " branch circuits from PDU at " + ipAddress);
		}
		return branchCircuits;
	}

 	/**
 	 * Zips the three lists by index: entry i of each list goes onto circuit i, so list order must
 	 * match branch order.
 	 */
 	private List<SnmpBranchCircuit> buildBranchCircuitList(
			List<Integer> ratedCurrentValues, List<Integer> currentReadings,
			List<Integer> powerReadings) {
		final List<SnmpBranchCircuit> branchCircuits = new ArrayList<SnmpBranchCircuit>();
		// The bound comes from PduConstants, so entries beyond the count are ignored and missing
		// ones leave fields unset. With three null lists this still returns a full list of empty
		// circuits.
		for (int i = 0; i < PduConstants.MODEL_TS1009368_BRANCH_CIRCUIT_COUNT; i++)
		{
			final SnmpBranchCircuit branchCircuit = new SnmpBranchCircuit();
			// A null list means that request failed entirely. A null entry means its binding was
			// rejected. In either case the missing values are left unset rather than failing.
			if (ratedCurrentValues != null &&
			        ratedCurrentValues.size() >= i + 1) {
				// The guard size() >= i + 1 is the same test as i < size(); for example, a
				// rated-current list of 2 entries means the third circuit gets no rated current
				// but may still get current and power.
				branchCircuit.setRatedCurrent(ratedCurrentValues.get(i));
			}
			if (currentReadings != null &&
			        currentReadings.size() >= i + 1) {
				branchCircuit.setCurrent(currentReadings.get(i));
			}
			if (powerReadings != null &&
			        powerReadings.size() >= i + 1) {
				branchCircuit.setActivePower(powerReadings.get(i));
			}
			branchCircuits.add(branchCircuit);
		}
		return branchCircuits;
	}

    /**
     * Reads the three branch rated-current values in one GET and returns them in response order,
     * with null for rejected bindings and null for the whole list if nothing came back.
     */
    private List<Integer> collectCircuitRatedCurrent(final String ipAddress,
			final Credentials credentials) throws SnmpProtocolException {
        final ThreadLogger log =
                ThreadLogger.getLogger (PowerReadingCollector.class);

        final VariableBinding[] varbinds = { 
                new VariableBinding(OID_BRANCHX_MAX_CURRENT), 
                new VariableBinding(OID_BRANCHY_MAX_CURRENT), 
                new VariableBinding(OID_BRANCHZ_MAX_CURRENT)};
        // All three bindings travel in a single request; whether SNMPv1 or a later version is used
        // is decided by the flag in PduConstants.
        final List<VariableBinding> vbList = m_snmpUtils.collectScalarData(
				ipAddress, credentials, varbinds,
				PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

        // A null or empty response is reported as a null list, which the builder treats as no data
        // for every branch rather than as an error.
        if (vbList == null || vbList.size() == 0)
		{
			log.warn("collectCircuitRatedCurrent: failed to retrieve unit data...");
			return null;
		}

        final List<Integer> ratings = new ArrayList<Integer>();
        // Counts bindings from 1; varbindOk receives this position together with the requested
        // array so it can check the response against the binding that was asked for.
        int varbindNum = 0;

        for (final VariableBinding varbind : vbList) {
            varbindNum++;
            // A rejected binding keeps its position as a null placeholder, so list index i stays
            // the branch with column id i + 1.
            if (!SnmpUtils.varbindOk(varbind, varbinds, varbindNum)) {
                ratings.add(null);
                continue;
            }
            // The column id is the second-to-last arc: for 1.3.6.1.4.1.30932.1.1.2.12.2.0 the
            // first removeLast drops the trailing 0 and the second returns 2, which is
            // ID_BRANCHY_MAX_CURRENT. This trims the OID object returned by getOid.
            final OID entryOid = varbind.getOid();
            entryOid.removeLast();
            final int columnId = entryOid.removeLast();
            // Each known column appends at the end, so list position follows response order and
            // not the column id. An unknown column adds nothing, not even a null, so later entries
            // move up by one.
            switch (columnId)
            {
				case ID_BRANCHX_MAX_CURRENT:
					ratings.add(varbind.getVariable().toInt());
					break;
				case ID_BRANCHY_MAX_CURRENT:
					ratings.add(varbind.getVariable().toInt());
					break;
				case ID_BRANCHZ_MAX_CURRENT:
					ratings.add(varbind.getVariable().toInt());
					break;
				default:
                    if(log.isDebugEnabled()) {
						log.debug("unexpected Configuration.CurrentLimits group entry identifier " + columnId);
					}
				break;
			}
		}

        if(log.isTraceEnabled()) {
			log.trace("collectCircuitRatedCurrent: returning circuit breaker ratings...");
		}

		return ratings;
	}

	private List<Integer> collectCircuitCurrentReadings(final String ipAddress,
			final Credentials credentials) throws SnmpProtocolException {
        final ThreadLogger log =
                ThreadLogger.getLogger (PowerReadingCollector.class);
		final VariableBinding[] varbinds = { 
		        new VariableBinding(OID_CURRENT_BRANCH_X), 
		        new VariableBinding(OID_CURRENT_BRANCH_Y), 
		        new VariableBinding(OID_CURRENT_BRANCH_Z) };
		// One GET carries all three branch current bindings.
		final List<VariableBinding> vbList = m_snmpUtils.collectScalarData(
				ipAddress, credentials, varbinds,
				PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

		// A null or empty response becomes a null list, leaving every circuit's current unset.
		if (vbList == null || vbList.size() == 0)
		{
			log.warn("collectCircuitCurrentReadings: failed to retrieve unit data...");
			return null;
		}

		final List<Integer> readings = new ArrayList<Integer>();
        int varbindNum = 0;

		for (final VariableBinding varbind : vbList) {
			varbindNum++;
			if (!SnmpUtils.varbindOk(varbind, varbinds, varbindNum)) {
				readings.add(null);
				continue;
			}
			// Drops the instance suffix and keeps the column arc; for example, ...3.2.1.0 gives 1,
			// which is ID_CURRENT_BRANCH_X.
			final OID entryOid = varbind.getOid();
			entryOid.removeLast();
			final int columnId = entryOid.removeLast();
			// An unrecognised column is logged at debug level and skipped without a placeholder,
			// so the list can be shorter than the three bindings sent.
			switch (columnId)
			{
				case ID_CURRENT_BRANCH_X:
					readings.add(varbind.getVariable().toInt());
					break;
				case ID_CURRENT_BRANCH_Y:
					readings.add(varbind.getVariable().toInt());
					break;
				case ID_CURRENT_BRANCH_Z:
					readings.add(varbind.getVariable().toInt());
					break;
				default:
	                if(log.isDebugEnabled()) {
						log.debug("unexpected Metrics.Current group entry identifier " + columnId);
					}
				break;
			}
		}

        if(log.isTraceEnabled()) {
			log.trace("collectCircuitCurrentReadings: returning circuit breaker current readings...");
		}
		return readings;
	}

	/**
	 * Same pattern again for branch power, using the 3.3.n.0 OIDs; results line up with the
	 * rated-current and current lists only while the device answers the bindings in request order.
	 */
	private List<Integer> collectCircuitPowerReadings(final String ipAddress,
			final Credentials credentials) throws SnmpProtocolException {
        final ThreadLogger log =
                ThreadLogger.getLogger (PowerReadingCollector.class);
		final VariableBinding[] varbinds = { 
		        new VariableBinding(OID_POWER_BRANCH_X), 
		        new VariableBinding(OID_POWER_BRANCH_Y), 
		        new VariableBinding(OID_POWER_BRANCH_Z) };
		// One GET carries all three branch power bindings.
		final List<VariableBinding> vbList = m_snmpUtils.collectScalarData(
				ipAddress, credentials, varbinds,
				PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

		// A null or empty response becomes a null list, leaving every circuit's active power
		// unset.
		if (vbList == null || vbList.size() == 0) {
			log.warn("collectCircuitPowerReadings: failed to retrieve unit data...");
			return null;
		}

		final List<Integer> readings = new ArrayList<Integer>();
        int varbindNum = 0;

		for (final VariableBinding varbind : vbList) {
			varbindNum++;
			if (!SnmpUtils.varbindOk(varbind, varbinds, varbindNum)) {
				readings.add(null);
				continue;
			}
			// Column extraction as in the other branch readers: ...3.3.2.0 gives 2, which is
			// ID_POWER_BRANCH_Y.
			final OID entryOid = varbind.getOid();
			entryOid.removeLast();
			final int columnId = entryOid.removeLast();
			// As in the other branch readers, list position follows response order and an unknown
			// column adds nothing.
			switch (columnId)
			{
				case ID_POWER_BRANCH_X:
					readings.add(varbind.getVariable().toInt());
					break;
				case ID_POWER_BRANCH_Y:
					readings.add(varbind.getVariable().toInt());
					break;
				case ID_POWER_BRANCH_Z:
					readings.add(varbind.getVariable().toInt());
					break;
				default:
	                if(log.isDebugEnabled()) {
						log.debug("unexpected Metric.Power group entry identifier " + columnId);
					}
					break;
			}
		}

        if(log.isTraceEnabled()) {
			log.trace("collectCircuitPowerReadings: returning circuit breaker power readings...");
		}

		return readings;
	}

	/**
	 * Same three-read-then-zip flow as collectBranchCircuits, but for outlets: names, current and
	 * power are fetched in separate GETs and merged by index.
	 */
	public List<SnmpOutlet> collectOutlets(String ipAddress, Credentials credentials) throws SnmpProtocolException
	{
		final ThreadLogger log = ThreadLogger.getLogger(getClass());

		if(log.isDebugEnabled()) {
			log.debug("collectOutlets: retrieving outlet info for pdu " + ipAddress);
		}

		// Each outlet reader returns null unless the response has exactly the outlet count, so a
		// partial reply drops that whole attribute for all outlets.
		final List<String> names = collectOutletNames(ipAddress, credentials);
		final List<Integer> currentReadings = collectOutletCurrentReadings(ipAddress, credentials);
		final List<Integer> powerReadings = collectOutletPowerReadings(ipAddress, credentials);

		final List<SnmpOutlet> outlets = this.buildOutletList(names, currentReadings, powerReadings);

		if(log.isDebugEnabled()) {
			log.debug("getOutlets: collected outlet info for " + outlets.size() + " outlets from PDU at " + ipAddress);
		}

		return outlets;
	}

	/**
	 * Builds exactly the outlet-count number of outlets; entry i of each list goes onto outlet i,
	 * so all three lists must use the same outlet order as the generator arrays.
	 */
	private List<SnmpOutlet> buildOutletList(List<String> names, List<Integer> centiAmpReadings, List<Integer> wattReadings)
	{
		final List<SnmpOutlet> outlets = new ArrayList<SnmpOutlet>();

		// one outlet per position; values are only set where the matching list has an entry
		for(int i = 0; i < PduConstants.MODEL_TS1009368_OUTLET_COUNT; i++)
		{
			SnmpOutlet outlet = new SnmpOutlet();
			if(names != null && names.size() >= i + 1) {
				outlet.setName(names.get(i));
			}
			if(centiAmpReadings != null && centiAmpReadings.size() >= i + 1) {
				outlet.setCurrent(centiAmpReadings.get(i));
			}
			if(wattReadings != null && wattReadings.size() >= i + 1) {
				outlet.setActivePower(wattReadings.get(i));
			}
			outlets.add(outlet);
		}
		return outlets;
	}

	/**
	 * Fetches all outlet names in one GET and returns them in outlet order, a null entry for each
	 * rejected binding, or null for the whole list when the reply is missing or has the wrong
	 * size.
	 */
	private List<String> collectOutletNames(String ipAddress, Credentials credentials)
	        throws SnmpProtocolException
	{
		final ThreadLogger log = ThreadLogger.getLogger(getClass());

		// Both arrays come from the same collection type, so position k in the OID array and in
		// the binding array name the same outlet; varbindOk depends on that alignment.
		final OID[] oids = generateOidArray(OutletCollectionType.OUTLET_NAMES);
		final VariableBinding[] varbinds = generateVarBindArray(OutletCollectionType.OUTLET_NAMES);
		// A single request carries all 24 name bindings.
		final List<VariableBinding> vbList = m_snmpUtils.collectScalarData(ipAddress,
                credentials, varbinds, PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

        // The size is computed inside the debug guard, so a null response logs "null" instead of
        // throwing here.
        if(log.isDebugEnabled()) {
			log.debug("collectOutletNames: outlet names retrieved: " + (vbList == null ? null : vbList.size()) + ", OIDs passed: " + oids.length);
		}

        // A null or empty response gives a null list, so buildOutletList leaves every outlet name
        // unset.
        if (vbList == null || vbList.size() == 0)
		{
			log.error("collectOutletNames: Failed to collect outlet names");
			return null;
		}

		// Unlike the branch readers, which accept short replies, a reply of any other size is
		// rejected outright; for example, 23 bindings returns null and no outlet gets a name.
		if(vbList.size() != PduConstants.MODEL_TS1009368_OUTLET_COUNT)
		{
			log.error("collectOutletNames: Unexpected outlet power readings count. Collected " + vbList.size()
					+ " of " + PduConstants.MODEL_TS1009368_OUTLET_COUNT + " outlets names.");
			return null;
		}

		final List<String> names = new ArrayList<String>();
		int varbindNum = 0;
		for (final VariableBinding varbind : vbList) {
			varbindNum++;
			// This call passes the OID array rather than the binding array used by the branch
			// readers, with the 1-based position of the response.
			if(!SnmpUtils.varbindOk(varbind, oids, varbindNum)) {
				// A rejected binding keeps its position as a null name, so later names stay with
				// their outlets.
				names.add(null);
				continue;
			}
			// The value is taken as the variable's string form with no trimming, so any padding
			// the device adds stays in the name.
			names.add(varbind.getVariable().toString());
		}
		return names;
	}

	/**
	 * Reads all outlet currents in one GET; the result is positional by outlet, with null for
	 * rejected bindings and null overall on a missing or wrong-size reply.
	 */
	private List<Integer> collectOutletCurrentReadings(String ipAddress, Credentials credentials)
	        throws SnmpProtocolException
	{
		final ThreadLogger log = ThreadLogger.getLogger(getClass());

		final OID[] oids = generateOidArray(OutletCollectionType.OUTLET_CURRENT);
		final VariableBinding[] varbinds = generateVarBindArray(OutletCollectionType.OUTLET_CURRENT);
		// A single request carries all 24 outlet current bindings.
		final List<VariableBinding> vbList = m_snmpUtils.collectScalarData(ipAddress,
                credentials, varbinds, PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

        if(log.isDebugEnabled()) {
			log.debug("collectOutletCurrentReadings: outlet current readings retrieved: " + (vbList == null ? null : vbList.size())
					+ ", OIDs passed: " + oids.length);
		}

        // A null or empty response gives a null list, leaving every outlet's current unset.
        if (vbList == null || vbList.size() == 0)
		{
			log.error("collectOutletCurrentReadings: Failed to collect outlet current readings");
			return null;
		}

		// Any size other than the outlet count discards the whole reply, so one missing binding
		// leaves every outlet's current unset.
		if(vbList.size() != PduConstants.MODEL_TS1009368_OUTLET_COUNT)
		{
			log.error("collectOutletCurrentReadings: Unexpected outlet power readings count Collected " + vbList.size()
					+ " of " + PduConstants.MODEL_TS1009368_OUTLET_COUNT + " outlet current readings.");
			return null;
		}

		final List<Integer> centiAmpReadings = new ArrayList<Integer>();
		int varbindNum = 0;
		for (final VariableBinding varbind : vbList) {
			varbindNum++;
			if(!SnmpUtils.varbindOk(varbind, oids, varbindNum)) {
				centiAmpReadings.add(null);
				continue;
			}
			// Stored as the integer the agent reports, without unit conversion.
			centiAmpReadings.add(varbind.getVariable().toInt());
		}
		return centiAmpReadings;
	}

	/**
	 * Reads all outlet active-power values in one GET with the same size and null rules as
	 * collectOutletCurrentReadings.
	 */
	private List<Integer> collectOutletPowerReadings(String ipAddress, Credentials credentials)
	        throws SnmpProtocolException
	{
		final ThreadLogger log = ThreadLogger.getLogger(getClass());

		final OID[] oids = generateOidArray(OutletCollectionType.OUTLET_POWER);
		final VariableBinding[] varbinds = generateVarBindArray(OutletCollectionType.OUTLET_POWER);
		// A single request carries all 24 outlet power bindings.
		final List<VariableBinding> vbList = m_snmpUtils.collectScalarData(ipAddress,
                credentials, varbinds, PDU.GET, PduConstants.USE_SNMPV1_REQUESTS);

        if(log.isDebugEnabled()) {
			log.debug("collectOutletPowerReadings: outlet power readings retrieved: " + (vbList == null ? null : vbList.size())
					+ ", OIDs passed: " + oids.length);
		}

        // A null or empty response gives a null list, leaving every outlet's active power unset.
        if (vbList == null || vbList.size() == 0)
		{
			log.error("collectOutletPowerReadings: Failed to collect outlet power readings");
			return null;
		}

		// A reply of any other size is rejected in full, so power is either set for every outlet
		// position the builder visits or for none from this read.
		if(vbList.size() != PduConstants.MODEL_TS1009368_OUTLET_COUNT)
		{
			log.error("collectOutletPowerReadings: Unexpected outlet power readings count. Collected " + vbList.size()
					+ " of " + PduConstants.MODEL_TS1009368_OUTLET_COUNT + " outlet popwer readings.");
			return null;
		}

		final List<Integer> wattReadings = new ArrayList<Integer>();
		int varbindNum = 0;
		for (final VariableBinding varbind : vbList) {
			varbindNum++;
			if(!SnmpUtils.varbindOk(varbind, oids, varbindNum)) {
				wattReadings.add(null);
				continue;
			}
			// Stored as the raw integer from the agent.
			wattReadings.add(varbind.getVariable().toInt());
		}
		return wattReadings;
	}

	/** Sets the name of an outlet and reads it back to verify it.
     * 
     * @param ipAddress
     * @param credentials
     * @param outletId index of the outlet within the outlet name group
     * @param outletName The value to set the outlet name to
     * @return true if the agent reports the requested name, possibly padded with spaces
     */
    public boolean setOutletName(final String ipAddress, final Credentials credentials,
                                 final int outletId, final String outletName)
                                         throws UnknownHostException, SnmpProtocolException {
        final ThreadLogger log = ThreadLogger.getLogger(getClass());
        // Stays false unless the read-back value matches exactly or after trailing-space padding;
        // every failure path, including caught exceptions, returns false.
        boolean retVal = false;
        Variable var;

        if(log.isDebugEnabled()) {
			log.debug("setOutletName: will attempt to rename outlet id " + outletId + " to '" + outletName
					+ "' on PDU + " + ipAddress);
		}
        // The shared prefix constant is cloned before appending, so the static OID is never
        // modified. The outlet id is appended as given and not range-checked: id 3 gives
        // ...2.21.3.0, the same OID as OID_OUTLET_NAME_3.
        final OID oid = (OID) OID_OUTLET_NAME_PREFIX.clone();
        oid.append(outletId);
        oid.append(0);
        if(log.isDebugEnabled()) {
			log.debug("setOutletName: generated OID with which to set the outlet name: " + oid);
		}

        // This OctetString is both the value sent in the SET and the reference for the equality
        // check on the value read back.
        final OctetString variable = new OctetString(outletName);
        if(log.isDebugEnabled()) {
			log.debug("setOutletName: OctetString is \"{0}\"", variable.toString());
		}

        try {
            if(log.isTraceEnabled()) {
				log.trace("Sending SNMP set to agent {0} target {1} value {2}", ipAddress, oid, variable);
			}
            // A SnmpProtocolException or UnknownHostException from the SET skips the verification
            // GET and lands in the catch blocks below.
            m_snmpUtils.setOidValue(ipAddress, credentials, oid, variable);
            //pause between the 'set' command and the verifying 'get' command
            try {
                // Waits half a second before reading back. If interrupted, the wait ends early,
                // the interrupt flag is restored for callers, and the verifying GET still runs.
                Thread.sleep(500);
            }
            catch(final InterruptedException ex) {
                log.warn("Thread interrupted during sleep between set and get operations");
                Thread.currentThread().interrupt();
            }
            if(log.isTraceEnabled()) {
				log.trace("Sending SNMP get to agent {0} target {1} to verify the previous set request", ipAddress, oid);
			}
            // A null result means the agent returned no value, which leads to the warning branch
            // and a false result.
            var = m_snmpUtils.getOidValue(ipAddress, credentials, oid, oid.size());
            if(var != null) {
                // OctetString equality compares the bytes, so an exact match is needed here; a
                // longer value padded by the agent is handled below.
                if(var.equals(variable)) {
                    retVal = true;
                }
                else {
                    if(log.isTraceEnabled()) {
						log.trace("The resulting octet string did not validate, attempting padding validation if the return variable is an octet string");
						log.trace("The returned variable is type {1} ({0,Number}) with a value of \"{2}\"", var.getSyntax(), var.getSyntaxString(), var.toString());
					}
                    // Padding is only considered when the agent returns an octet string; any other
                    // syntax that does not match exactly fails.
                    if(var.getSyntax() == SMIConstants.SYNTAX_OCTET_STRING) {
                        final OctetString varos = (OctetString)var;
                        // Only a longer reply is checked; a shorter or equal-length reply that did
                        // not match exactly counts as a failure.
                        if(varos.length() > variable.length()) {
                            //The PDU reported string is larger so we need to check if 'tail' of the string was padded
                            final StringBuilder oss = new StringBuilder(varos.length()).append(outletName);
                            // Appends one space per extra byte: for a requested name of 4 bytes
                            // and a reply of 7 bytes, three spaces are added and the padded name
                            // is compared with the reply.
                            for(int i = variable.length(), j = varos.length(); i < j; i++) {
                                oss.append(' ');
                            }
                            // Only trailing spaces are accepted as padding; any other filler or a
                            // changed prefix leaves the result false.
                            if(var.equals(new OctetString(oss.toString()))) {
                                retVal = true;
                            }
                        }
                    }

                    // Reached for any mismatch, including non-string replies and shorter replies,
                    // and logs the requested and the reported value side by side.
                    if(!retVal)
					{
						log.warn("Attempted to set the outlet name for {0} with outletId({1,Number}) which corresponds to OID({2}); requested name = \"{3}\" but the agent is reporting \"{4}\""
								, ipAddress, outletId, oid, outletName, var);
					}
                }
            }
            else {
				// The SET may still have been applied on the device even though no value came back
				// to confirm it.
				log.warn("Attemped to set the outlet name for {0} with outletId({1,Number}) which corresponds to OID({2}); the remote agent did not return value", ipAddress, outletId, oid);
			}
        }
        catch(final SnmpProtocolException ex) {
            // Both exception types are caught here and logged, so callers see a false result
            // instead of an exception.
            log.warn("An error occurred setting the outlet name for {0}, error {1}", ipAddress, ex.getMessage());
            if(log.isTraceEnabled()) {
				log.trace(ex.getMessage(), ex);
			}
        }
        catch(final UnknownHostException ex) {
            log.warn("An error occurred setting the outlet name for {0}, error {1}", ipAddress, ex.getMessage());
            if(log.isTraceEnabled()) {
				log.trace(ex.getMessage(), ex);
			}
        }
        // True only when the read-back value equals the requested name, either exactly or padded
        // with trailing spaces to the reply's length.
        return retVal;
    }

	/**
	 * Returns the 24 OIDs for the chosen collection type in outlet order 1 to 24; the order must
	 * match generateVarBindArray, since responses are checked by position.
	 */
	private static final OID[] generateOidArray(OutletCollectionType collectionType)
	{
		OID[] oids = null;
		// Only the three enum constants are handled, with no default branch.
		switch(collectionType){
			case OUTLET_NAMES:
				oids = new OID[] {OID_OUTLET_NAME_1, OID_OUTLET_NAME_2, OID_OUTLET_NAME_3, OID_OUTLET_NAME_4
						, OID_OUTLET_NAME_5, OID_OUTLET_NAME_6, OID_OUTLET_NAME_7, OID_OUTLET_NAME_8
						, OID_OUTLET_NAME_9, OID_OUTLET_NAME_10, OID_OUTLET_NAME_11, OID_OUTLET_NAME_12
						, OID_OUTLET_NAME_13, OID_OUTLET_NAME_14, OID_OUTLET_NAME_15, OID_OUTLET_NAME_16
						, OID_OUTLET_NAME_17, OID_OUTLET_NAME_18, OID_OUTLET_NAME_19, OID_OUTLET_NAME_20
						, OID_OUTLET_NAME_21, OID_OUTLET_NAME_22, OID_OUTLET_NAME_23, OID_OUTLET_NAME_24};
				break;
			case OUTLET_CURRENT:
				oids = new OID[] {OID_CURRENT_OUTLET_1, OID_CURRENT_OUTLET_2, OID_CURRENT_OUTLET_3, OID_CURRENT_OUTLET_4
						, OID_CURRENT_OUTLET_5, OID_CURRENT_OUTLET_6, OID_CURRENT_OUTLET_7, OID_CURRENT_OUTLET_8
						, OID_CURRENT_OUTLET_9, OID_CURRENT_OUTLET_10, OID_CURRENT_OUTLET_11, OID_CURRENT_OUTLET_12
						, OID_CURRENT_OUTLET_13, OID_CURRENT_OUTLET_14, OID_CURRENT_OUTLET_15, OID_CURRENT_OUTLET_16
						, OID_CURRENT_OUTLET_17, OID_CURRENT_OUTLET_18, OID_CURRENT_OUTLET_19, OID_CURRENT_OUTLET_20
						, OID_CURRENT_OUTLET_21, OID_CURRENT_OUTLET_22, OID_CURRENT_OUTLET_23, OID_CURRENT_OUTLET_24};
				break;
			case OUTLET_POWER:
				oids = new OID[] {OID_POWER_OUTLET_1, OID_POWER_OUTLET_2, OID_POWER_OUTLET_3, OID_POWER_OUTLET_4
						, OID_POWER_OUTLET_5, OID_POWER_OUTLET_6, OID_POWER_OUTLET_7, OID_POWER_OUTLET_8
						, OID_POWER_OUTLET_9, OID_POWER_OUTLET_10, OID_POWER_OUTLET_11, OID_POWER_OUTLET_12
						, OID_POWER_OUTLET_13, OID_POWER_OUTLET_14, OID_POWER_OUTLET_15, OID_POWER_OUTLET_16
						, OID_POWER_OUTLET_17, OID_POWER_OUTLET_18, OID_POWER_OUTLET_19, OID_POWER_OUTLET_20
						, OID_POWER_OUTLET_21, OID_POWER_OUTLET_22, OID_POWER_OUTLET_23, OID_POWER_OUTLET_24};
				break;
		}
		return oids;
	}

	/**
	 * Builds a new binding array with new VariableBinding objects on each call, in the same outlet
	 * order as generateOidArray, while the OID constants inside them are shared statics.
	 */
	private static final VariableBinding[] generateVarBindArray(OutletCollectionType collectionType)
	{
		VariableBinding[] varbinds = null;
		// Mirrors the cases in generateOidArray; each binding array must list the same OIDs in the
		// same order as the OID array for its type.
		switch(collectionType)
		{
			case OUTLET_NAMES:
				varbinds = new VariableBinding[]{new VariableBinding(OID_OUTLET_NAME_1), 
						new VariableBinding(OID_OUTLET_NAME_2), new VariableBinding(OID_OUTLET_NAME_3),
						new VariableBinding(OID_OUTLET_NAME_4), new VariableBinding(OID_OUTLET_NAME_5),
						new VariableBinding(OID_OUTLET_NAME_6), new VariableBinding(OID_OUTLET_NAME_7),
						new VariableBinding(OID_OUTLET_NAME_8), new VariableBinding(OID_OUTLET_NAME_9),
						new VariableBinding(OID_OUTLET_NAME_10), new VariableBinding(OID_OUTLET_NAME_11),
						new VariableBinding(OID_OUTLET_NAME_12), new VariableBinding(OID_OUTLET_NAME_13),
						new VariableBinding(OID_OUTLET_NAME_14), new VariableBinding(OID_OUTLET_NAME_15),
						new VariableBinding(OID_OUTLET_NAME_16), new VariableBinding(OID_OUTLET_NAME_17),
						new VariableBinding(OID_OUTLET_NAME_18), new VariableBinding(OID_OUTLET_NAME_19),
						new VariableBinding(OID_OUTLET_NAME_20), new VariableBinding(OID_OUTLET_NAME_21),
						new VariableBinding(OID_OUTLET_NAME_22), new VariableBinding(OID_OUTLET_NAME_23),
						new VariableBinding(OID_OUTLET_NAME_24)};
				break;
			case OUTLET_CURRENT:
				varbinds = new VariableBinding[]{new VariableBinding(OID_CURRENT_OUTLET_1),
					new VariableBinding(OID_CURRENT_OUTLET_2), new VariableBinding(OID_CURRENT_OUTLET_3),
					new VariableBinding(OID_CURRENT_OUTLET_4), new VariableBinding(OID_CURRENT_OUTLET_5),
					new VariableBinding(OID_CURRENT_OUTLET_6), new VariableBinding(OID_CURRENT_OUTLET_7),
					new VariableBinding(OID_CURRENT_OUTLET_8), new VariableBinding(OID_CURRENT_OUTLET_9),
					new VariableBinding(OID_CURRENT_OUTLET_10), new VariableBinding(OID_CURRENT_OUTLET_11),
					new VariableBinding(OID_CURRENT_OUTLET_12), new VariableBinding(OID_CURRENT_OUTLET_13),
					new VariableBinding(OID_CURRENT_OUTLET_14), new VariableBinding(OID_CURRENT_OUTLET_15),
					new VariableBinding(OID_CURRENT_OUTLET_16), new VariableBinding(OID_CURRENT_OUTLET_17),
					new VariableBinding(OID_CURRENT_OUTLET_18), new VariableBinding(OID_CURRENT_OUTLET_19),
					new VariableBinding(OID_CURRENT_OUTLET_20), new VariableBinding(OID_CURRENT_OUTLET_21),
					new VariableBinding(OID_CURRENT_OUTLET_22), new VariableBinding(OID_CURRENT_OUTLET_23),
					new VariableBinding(OID_CURRENT_OUTLET_24)};
				break;
			case OUTLET_POWER:
				varbinds = new VariableBinding[]{new VariableBinding(OID_POWER_OUTLET_1),
						new VariableBinding(OID_POWER_OUTLET_2), new VariableBinding(OID_POWER_OUTLET_3),
						new VariableBinding(OID_POWER_OUTLET_4), new VariableBinding(OID_POWER_OUTLET_5),
						new VariableBinding(OID_POWER_OUTLET_6), new VariableBinding(OID_POWER_OUTLET_7),
						new VariableBinding(OID_POWER_OUTLET_8), new VariableBinding(OID_POWER_OUTLET_9),
						new VariableBinding(OID_POWER_OUTLET_10), new VariableBinding(OID_POWER_OUTLET_11),
						new VariableBinding(OID_POWER_OUTLET_12), new VariableBinding(OID_POWER_OUTLET_13),
						new VariableBinding(OID_POWER_OUTLET_14), new VariableBinding(OID_POWER_OUTLET_15),
						new VariableBinding(OID_POWER_OUTLET_16), new VariableBinding(OID_POWER_OUTLET_17),
						new VariableBinding(OID_POWER_OUTLET_18), new VariableBinding(OID_POWER_OUTLET_19),
						new VariableBinding(OID_POWER_OUTLET_20), new VariableBinding(OID_POWER_OUTLET_21),
						new VariableBinding(OID_POWER_OUTLET_22), new VariableBinding(OID_POWER_OUTLET_23),
						new VariableBinding(OID_POWER_OUTLET_24)};
				break;
		}
		// Null only for a collection type without a case above; the three existing constants all
		// produce 24 bindings.
		return varbinds;
	}
}
