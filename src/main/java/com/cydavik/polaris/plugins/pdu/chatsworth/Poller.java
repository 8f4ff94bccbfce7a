package com.cydavik.polaris.plugins.pdu.chatsworth;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.data.pdudescriptor.ActivePowerMeter;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreaker;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreakerMeters;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreakers;
import com.cydavik.polaris.data.pdudescriptor.CurrentMeter;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbe;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbeMeters;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbes;
import com.cydavik.polaris.data.pdudescriptor.HumidityMeter;
import com.cydavik.polaris.data.pdudescriptor.Inlet;
import com.cydavik.polaris.data.pdudescriptor.InletMeters;
import com.cydavik.polaris.data.pdudescriptor.InletPole;
import com.cydavik.polaris.data.pdudescriptor.InletPoles;
import com.cydavik.polaris.data.pdudescriptor.Inlets;
import com.cydavik.polaris.data.pdudescriptor.Outlet;
import com.cydavik.polaris.data.pdudescriptor.OutletMeters;
import com.cydavik.polaris.data.pdudescriptor.Outlets;
import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.data.pdudescriptor.ReadingValue;
import com.cydavik.polaris.data.pdudescriptor.TemperatureMeter;
import com.cydavik.polaris.data.pdudescriptor.Unit;
import com.cydavik.polaris.data.pdudescriptor.types.CircuitBreakerType;
import com.cydavik.polaris.data.pdudescriptor.types.InletType;
import com.cydavik.polaris.data.pdudescriptor.types.LineIdentifiers;
import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.data.pdudescriptor.types.OutletType;
import com.cydavik.polaris.data.pdudescriptor.types.PhaseType;
import com.cydavik.polaris.data.pdudescriptor.types.PoleLabel;
import com.cydavik.polaris.data.pdudescriptor.utils.PduDescriptorHelper;
import com.cydavik.polaris.plugins.pdu.api.AbstractAccountFactory;
import com.cydavik.polaris.plugins.pdu.api.AbstractIdentityFactory;
import com.cydavik.polaris.plugins.pdu.api.AbstractPduDescriptorFactory;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory;
import com.cydavik.polaris.plugins.pdu.api.IdentityFactory;
import com.cydavik.polaris.plugins.pdu.api.PduDescriptorFactory;
import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Constants;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.api.data.PollResults;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpProtocolException;
import com.cydavik.polaris.plugins.pdu.chatsworth.collector.EnvSensorCollector;
import com.cydavik.polaris.plugins.pdu.chatsworth.collector.PowerReadingCollector;
import com.cydavik.polaris.plugins.pdu.chatsworth.collector.UnitCollector;
import com.cydavik.polaris.plugins.pdu.chatsworth.data.SnmpBranchCircuit;
import com.cydavik.polaris.plugins.pdu.chatsworth.data.SnmpEnvSensor;
import com.cydavik.polaris.plugins.pdu.chatsworth.data.SnmpOutlet;
import com.cydavik.polaris.plugins.pdu.chatsworth.data.SnmpUnit;
import com.cydavik.polaris.plugins.pdu.core.AbstractPduPoller;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Poller extends AbstractPduPoller {

    /*
     * Return poll results retrieved from the identified Chatsworth PDU.
     *
     * Get target credentials needed to access the SNMP agent of the PDU to be
     * polled.  Query select PDU MIB details using SNMP.  Fill in appropriate
     * data into the associated PDU descriptor.  Return this PduDescriptor as
     * part of the returned poll results.
     */
    @Override
    public PollResults doPoll(Identity identity) {
        // Logging prefix
        ThreadLogger.pushPrefix(PduConstants.LOG4J_CATEGORY);

        // Note time at beginning of poll
        Date pollTime = new Date();
        PollResults pollResults = new PollResults();

        // Assume bad status until we have successfully retrieve desired data
        pollResults.setPollStatus(Constants.PollStatusEnum.Unknown);

        String ipAddress = null;
        try {
            ThreadLogger log = ThreadLogger.getLogger(this.getClass());

            IdentityFactory identityFactory = AbstractIdentityFactory.getInstance();
            ipAddress = identityFactory.getIpAddress(identity);
            log.info("doPoll: " + Poller.class.getName() +
                    ".doPoll() for target " + identity.toString() + " : " + ipAddress);

            AccountFactory accountFactory = AbstractAccountFactory.getInstance();

            String modelName = identityFactory.getModelName(identity);
            if (modelName == null) {
                log.error("Failed to perform poll of system " + identity.toString() +
                        " reason: Unable to retrieve model name");
                pollResults.setPollStatus(Constants.PollStatusEnum.Failed);
                return pollResults;
            }
            // Only this one model is accepted; any other model still gets an error result built
            // from its static descriptor.
            if (!modelName.equals(PduConstants.MODEL_NAME.TS1009368.toString())) {
                ThreadLogger.getLogger(this.getClass())
                            .error("Unsupported Chatsworth model encountered, modelName=" + modelName);
                return fillInErrorPollResults(pollResults, modelName, pollTime,
                        ipAddress, Constants.PollStatusEnum.Failed,
                        OperationalStatusTypes.UNKNOWN);
            }
            log.info("doPoll: modelName = " + modelName);

            // Retrieve our PDU credentials
            Credentials credentials = null;
            try {
                // SNMPv3 credentials take precedence, with plain SNMP used as the fallback only
                // when none exist.
                credentials = accountFactory.getCredentials(AccountFactory.AccountType.SNMPV3, identity);
                if (credentials == null) {
                    credentials = accountFactory.getCredentials(AccountFactory.AccountType.SNMP, identity);
                }
            } catch (PluginApiPersistenceException e) {
                log.error("PluginApiPersistenceException while attempting to retreive PDU "+AccountFactory.AccountType.SNMP+" credentials",e);
            }
            if (credentials == null) {
                log.error("Failed to perform poll of system " + identity.toString() +
                        " reason: Failed to retrieve credentials");
                return fillInErrorPollResults(pollResults, modelName, pollTime,
                        ipAddress, Constants.PollStatusEnum.Failed_NoCredentials,
                        OperationalStatusTypes.UNKNOWN);
            }
            log.info("doPoll: successfully retrieved credentials for system " + identity.toString());

            // Get unit level SNMP info
            UnitCollector unitCollector = new UnitCollector();
            SnmpUnit unitInfo = null;
            try {
                unitInfo = unitCollector.collectPollingInfo(
                        ipAddress, credentials);
            } catch ( SnmpProtocolException e ) {
                log.info("Failed to collect unit data for PDU " + ipAddress +
                        " via SNMP, reason: " + e.getMessage());
                return fillInErrorPollResults(pollResults, modelName, pollTime,
                        ipAddress, Constants.PollStatusEnum.Success,
                        OperationalStatusTypes.LOSTCOMM);
            }
            if (unitInfo == null || unitInfo.getSysObjectId() == null)
            {
                log.error("Failed to retrieve unit level data from PDU at "+ipAddress);
                return fillInErrorPollResults(pollResults, modelName, pollTime,
                        ipAddress, Constants.PollStatusEnum.Success,
                        OperationalStatusTypes.LOSTCOMM);
            }

            // Get device specific SNMP data
            PowerReadingCollector collector = new PowerReadingCollector();
            List<SnmpBranchCircuit> branchCircuits = null;
            try {
                branchCircuits = collector.collectBranchCircuits(
                        ipAddress, credentials);
            } catch ( SnmpProtocolException e ) {
                log.info("Failed to collect branch circuit data for PDU " +
                        ipAddress + " via SNMP, reason: " + e.getMessage());
                return fillInErrorPollResults(pollResults, modelName, pollTime,
                        ipAddress, Constants.PollStatusEnum.Success,
                        OperationalStatusTypes.LOSTCOMM);
            }
            // Missing branch circuit or outlet lists are tolerated; the descriptor builders and
            // populators skip null or empty lists.
            if (branchCircuits == null)
            {
                log.warn("Failed to retrieve any branch circuit info from "+
                        ipAddress+", proceeding with populating PDU descriptor");
            }

            List<SnmpOutlet> outlets = null;
            try {
                outlets = collector.collectOutlets(ipAddress, credentials);
            } catch ( SnmpProtocolException e ) {
                log.info("Failed to collect outlet data for PDU " + ipAddress +
                        " via SNMP, reason: " + e.getMessage());
                return fillInErrorPollResults(pollResults, modelName, pollTime,
                        ipAddress, Constants.PollStatusEnum.Success,
                        OperationalStatusTypes.LOSTCOMM);
            }
            if (outlets == null)
            {
                log.warn("Failed to retrieve any outlet info from "+
                        ipAddress+", proceeding with populating PDU descriptor");
            }

            EnvSensorCollector envSensorCollector = new EnvSensorCollector();
            SnmpEnvSensor envSensor = null;
            try {
                envSensor = envSensorCollector.collect(ipAddress, credentials);
            } catch ( SnmpProtocolException e ) {
                log.info("Failed to collect environmental sensor data for PDU " +
                        ipAddress + " via SNMP, reason: " + e.getMessage());
                return fillInErrorPollResults(pollResults, modelName, pollTime,
                        ipAddress, Constants.PollStatusEnum.Success,
                        OperationalStatusTypes.LOSTCOMM);
            }
            if (envSensor == null)
            {
                log.warn("Failed to retrieve any outlet info from "+
                        ipAddress+", proceeding with populating PDU descriptor");
            }

            // Retrieve base PDU descriptor
            PduDescriptor pduDescriptor = getDynamicPduDescriptor(
                    identity, modelName, branchCircuits, outlets, envSensor);
            if (pduDescriptor == null) {
                log.error("Failed to perform poll of system " + identity.toString() +
                        " reason: Failed to retrieve system's PduDescriptor");
                pollResults.setPollStatus(Constants.PollStatusEnum.Failed);
                return pollResults;
            }
            log.info("doPoll: Have base PDU descriptor, manufacturer: " +
                    pduDescriptor.getUnit().getManufacturer() + ", model: " +
                    pduDescriptor.getUnit().getModel());

            // Update base PDU descriptor with live data
            pduDescriptor.getUnit().setIpAddress(ipAddress);
            pduDescriptor = populatePduDescriptor(
                    pduDescriptor, modelName, unitInfo, branchCircuits, outlets, envSensor);

            // Add completed descriptor to poll results
            pollResults.setPduDescriptor(pduDescriptor);
            pollResults.setPollStatus(Constants.PollStatusEnum.Success);
            log.info("Poll of PDU at " + ipAddress + " completed successfully.");
        } finally {
            // Pops the prefix pushed at the start, including on early returns, so the thread's
            // logging prefix stack stays balanced.
            ThreadLogger.popPrefix();
        }

        return pollResults;
    }

    /*
     * Returns the static pduDescriptor associated with the Chatworth PDU
     * specified by modelName.
     *
     * This implementation merely returns the PDU descriptor based on the model
     * number and does not attempt to query any description data from the PDU
     * itself.
     */
    @Override
    public PduDescriptor getStaticPduDescriptor(String modelName) {
        ThreadLogger.pushPrefix(PduConstants.LOG4J_CATEGORY);

        try {
            ThreadLogger log = ThreadLogger.getLogger(this.getClass());

            PduDescriptorFactory descriptorFactory = AbstractPduDescriptorFactory.getInstance();
            // The cache is consulted first; an XML resource is parsed only when the model has no
            // cached entry.
            PduDescriptor pduDescriptor = descriptorFactory.getCachedStaticPduDescriptor(modelName);

            if (pduDescriptor == null) {
                InputStream pduDescriptorXmlStream =
                        this.getClass().getClassLoader().getResourceAsStream("pduDescriptors/" + modelName + ".xml");
                if (pduDescriptorXmlStream == null) {
                    log.info("Plugin does not contain a PDU descriptor XML document for model "+modelName+
                             ", checking for default descriptor");
                    // A model without its own resource falls back to the shared default
                    // descriptor, which is cached under the requested model name.
                    pduDescriptorXmlStream =
                            this.getClass().getClassLoader().getResourceAsStream("pduDescriptors/" + PduConstants.PDU_DEFAULT_MODEL_NAME + ".xml");
                    if (pduDescriptorXmlStream == null) {
                        log.error("getStaticPduDescriptor: Plugin does not contain a PDU descriptor XML document for model " + PduConstants.PDU_DEFAULT_MODEL_NAME);
                    }
                    else {
                        log.warn("getStaticPduDescriptor: Using default PDU descriptor for PDU model "+modelName);
                    }
                }

                if (pduDescriptorXmlStream != null) {
                    pduDescriptor = AbstractPduDescriptorFactory.getInstance().
                            updateStaticPduDescriptorCacheFromStream(modelName, pduDescriptorXmlStream);
                }
            }

            // If the default descriptor is used, report the requested model name.
            if (pduDescriptor != null && pduDescriptor.getUnit().isIsDefaultModel()) {
                pduDescriptor.getUnit().setModel(modelName);
            }

            return pduDescriptor;

        } finally {
            ThreadLogger.popPrefix();
        }
    }

    @Override
    public PduDescriptor getDynamicPduDescriptor(String modelName, Identity identity) {
         // This plugin needs the collected SNMP data to build a dynamic descriptor, so callers
         // must use the overload that takes it.
         throw new UnsupportedOperationException("Action unsupported: "+this.getClass().getName()+".getDynamicPduDescriptor()");
    }

    /*
     * Returns the dynamic PDU descriptor for the Chatsworth PDU
     * whose identity and snmp collection data has been provided.
     *
     * If the static descriptor is the default one, this implementation adds
     * dynamic sections (inlet, circuit breakers, outlets and environmental
     * probes) to it based on the collected data.
     */
    public PduDescriptor getDynamicPduDescriptor(Identity identity,
            String modelName, List<SnmpBranchCircuit> branchCircuits, List<SnmpOutlet> outlets, SnmpEnvSensor snmpEnvSensor) {

        ThreadLogger.pushPrefix(PduConstants.LOG4J_CATEGORY);

        try {
            ThreadLogger log = ThreadLogger.getLogger(this.getClass());

            if (log.isDebugEnabled()) {
                log.debug("getDynamicPduDescriptor: model name: " + modelName);
            }

            // Retrieve base PDU descriptor
            PduDescriptor pduDescriptor = getStaticPduDescriptor(modelName);
            if (pduDescriptor == null) {
                log.error("Failed to unmarshall static PDU descriptor XML file for model: " + modelName);
                return null;
            }
            log.info("doPoll: Have static PDU descriptor, manufacturer: " +
                    pduDescriptor.getUnit().getManufacturer() + ", model: " +
                    pduDescriptor.getUnit().getModel());
            if (log.isDebugEnabled()) {
                log.debug("getDynamicPduDescriptor: successfully generated base pdu descriptor...");
            }

            // If no default descriptor was retrieved, return base descriptor...
            if (!pduDescriptor.getUnit().isIsDefaultModel()) {
                return pduDescriptor;
            }

            // ...otherwise, augment base descriptor with dynamic PDU data.
            if (log.isInfoEnabled()) {
                log.info("getDynamicPduDescriptor: Have static PDU descriptor, manufacturer: " +
                        pduDescriptor.getUnit().getManufacturer() + ", model: " +
                        pduDescriptor.getUnit().getModel());
                if (log.isDebugEnabled()) {
                    log.debug("getDynamicPduDescriptor: successfully generated base pdu descriptor...");
                }
            }

            // Augment dynamic portion of base PDU descriptor based on collected data.
            if (log.isDebugEnabled()) {
                log.debug("getDynamicPduDescriptor: adding inlet data to dynamic PDU descriptor...");
            }
            pduDescriptor = addInletDataToDynamicPduDescriptor(pduDescriptor, modelName);

            if (log.isDebugEnabled()) {
                log.debug("getDynamicPduDescriptor: adding branch circuit data to dynamic PDU descriptor (as circuit breaker data)...");
            }
            pduDescriptor = addCircuitBreakersToDynamicPduDescriptor(
                    pduDescriptor, modelName, branchCircuits);

            if (log.isDebugEnabled()) {
                log.debug("getDynamicPduDescriptor: adding outlets to dynamic PDU descriptor...");
            }
            pduDescriptor = addOutletsToDynamicPduDescriptor(
                    pduDescriptor, modelName, outlets);

            if (log.isDebugEnabled()) {
                log.debug("getDynamicPduDescriptor: adding environmental sensors to dynamic PDU descriptor...");
            }
            pduDescriptor = addEnvironmentalSensorsToDynamicPduDescriptor(
                    pduDescriptor, snmpEnvSensor);

            // If we don't have a phase type by now, default it based on the
            // number of inlets and poles.
            if (pduDescriptor.getUnit().getPhase() == null) {
                pduDescriptor.getUnit().setPhase(AbstractPduDescriptorFactory.
                        getInstance().determinePhaseTypeFromInletInfo(pduDescriptor));
            }
            return pduDescriptor;
        } finally {
            ThreadLogger.popPrefix();
        }
    }

    /*
     * Augment dynamic portion of the provided descriptor object
     * based on collected inlet-related data.
     *
     * This implementation assumes a single inlet.  As such, the inlet
     * active power meter reading should mirror the the calculated
     * sum of the power consumed by all outlets.  Hence, we populate only
     * the inlet-specific portions of the PDU descriptor that are static
     * in nature.
     */
    private PduDescriptor addInletDataToDynamicPduDescriptor(
            PduDescriptor pduDescriptor, String modelName) {



        Inlets inlets = new Inlets();

        Inlet inlet = new Inlet();

        // Set inlet ordinal
        inlet.setOrdinal(1);

        // Set inlet label
        inlet.setLabel("I1");

        // Set inlet type
        inlet.setType(InletType.UNKNOWN);

        // Add inlet active power (java-generated) meter
        InletMeters inletMeters = new InletMeters();
        // The inlet meter gets no reading here; populateInletInfo later fills it with the sum of
        // outlet power, shown in whole watts.
        int decimalDigits = 0;
        ActivePowerMeter actvPwrMeter = new ActivePowerMeter();
        actvPwrMeter.setAvailable(true);
        actvPwrMeter.setDecimalDigits(decimalDigits);
        inletMeters.setActivePowerMeter(actvPwrMeter);
        inlet.setMeters(inletMeters);

        // Add inlet poles
        InletPoles inletPoles = new InletPoles();
        // Pole ordinals run 1, 2, 3 in the order added; the post-increment gives each pole the
        // next number.
        int cbOrdinal = 1;

        // Add pole 1 - corresponds to L1
        InletPole inletPole = PduDescriptorHelper.createInletPole(
                cbOrdinal++, PoleLabel.P1,
                LineIdentifiers.L1);
        inletPoles.addPole(inletPole);

        // Add pole 2 - corresponds to L2
        inletPole = PduDescriptorHelper.createInletPole(
                cbOrdinal++, PoleLabel.P2,
                LineIdentifiers.L2);
        inletPoles.addPole(inletPole);

        // Add pole 3 - corresponds to L3
        inletPole = PduDescriptorHelper.createInletPole(
                cbOrdinal++, PoleLabel.P3,
                LineIdentifiers.L3);
        inletPoles.addPole(inletPole);

        inlet.setPoles(inletPoles);

        // Add inlet to list of inlets
        inlets.addInlet(inlet);

        // Store inlets in PDU descriptor
        pduDescriptor.setInlets(inlets);
        return pduDescriptor;
    }

    /*
     * Augment dynamic portion of the provided descriptor object based on
     * collected branch circuits and their reported max amp limit.
     */
    private PduDescriptor addCircuitBreakersToDynamicPduDescriptor(
            PduDescriptor pduDescriptor, String modelName,
            List<SnmpBranchCircuit> branchCircuits) {

        ThreadLogger log = ThreadLogger.getLogger(this.getClass());

        // A null or empty list leaves the descriptor without circuit breakers, which
        // populateCircuitBreakerInfo then treats as nothing to fill.
        if ( branchCircuits == null || branchCircuits.size() == 0 ) {
            log.info("addCircuitBreakersToDynamicPduDescriptor: No collected branch circuit data to add, skipping...");
            return pduDescriptor;
        }

        int cbOrdinal = 1;
        CircuitBreakers pduCircuitBreakers = new CircuitBreakers();

        for ( SnmpBranchCircuit snmpBranchCircuit : branchCircuits ) {

            // Create circuit breaker object
            CircuitBreaker pduCircuitBreaker = new CircuitBreaker();

            // Set ordinal
            pduCircuitBreaker.setOrdinal(cbOrdinal++);

            // Set maxAmps
            if (snmpBranchCircuit.getRatedCurrent() != null) {
                // The rated current is read as hundredths of an amp and truncated by integer
                // division, so 1650 gives 16 and 1699 also gives 16.
                int maxAmps = snmpBranchCircuit.getRatedCurrent() / 100;
                pduCircuitBreaker.setMaxAmps(maxAmps);
            }

            // Setup meter section
            CircuitBreakerMeters circuitBreakerMeters = new CircuitBreakerMeters();
            // The current meter exists only when current was collected, so an absent meter later
            // signals that no reading is expected.
            if (snmpBranchCircuit.getCurrent() != null) {
                // FIXME The precision should be set in the static PDU descriptor,
                // not in the code itself.
                int decimalDigits = 2;
                CurrentMeter cMeter = createCurrentMeter(decimalDigits);
                circuitBreakerMeters.setCurrentMeter(cMeter);
            }

            // Add meters to circuit breaker
            pduCircuitBreaker.setMeters(circuitBreakerMeters);

            // Circuit breaker type is not collected, use UNKNOWN.
            pduCircuitBreaker.setType(CircuitBreakerType.UNKNOWN);

            // Add newly created circuit breaker to set of circuit breakers
            if (log.isDebugEnabled()) {
                log.debug("addCircuitBreakersToDynamicPduDescriptor: adding circuit breaker " +
                        pduCircuitBreaker.getOrdinal() + " to dynamic descriptor");
            }
            pduCircuitBreakers.addCircuitBreaker(pduCircuitBreaker);
        }

        // Add circuit breakers to the pduDescriptor
        pduDescriptor.setCircuitBreakers(pduCircuitBreakers);

        return pduDescriptor;
    }

    /*
     * Augment dynamic portion of the provided descriptor object
     * based on collected outlet-related data.
     */
    private PduDescriptor addOutletsToDynamicPduDescriptor(
            PduDescriptor pduDescriptor, String modelName,
            List<SnmpOutlet> outlets) {

        ThreadLogger log = ThreadLogger.getLogger(this.getClass());

        // With no outlets collected the descriptor keeps no outlet section and populateOutletInfo
        // skips.
        if ( outlets == null || outlets.size() == 0 ) {
            log.info("addOutletsToDynamicPduDescriptor: No collected outlet info to add, skipping...");
            return pduDescriptor;
        }

        int outletOrdinal = 1;

        Outlets pduOutlets = new Outlets();

        // Process collected outlet SNMP data
        for ( SnmpOutlet snmpOutlet : outlets ) {

            // Create pdu outlet object
            Outlet pduOutlet = new Outlet();

            // Set ordinal
            pduOutlet.setOrdinal(outletOrdinal++);

            // Set pdu outlet type to UNKNOWN
            pduOutlet.setType(OutletType.UNKNOWN);

            // Create meters object
            OutletMeters outletMeters = new OutletMeters();

            // Add current meter if current value was collected
            if (snmpOutlet.getCurrent() != null) {
            	// FIXME The precision should be set in the static PDU descriptor,
            	// not in the code itself.
            	int decimalDigits = 2;
            	CurrentMeter cMeter = createCurrentMeter(decimalDigits);
	            outletMeters.setCurrentMeter(cMeter);

	            if (log.isTraceEnabled()) {
            		log.trace( "addOutletsToDynamicPduDescriptor: " +
            		           "added current meter to outlet ordinal " +
                               pduOutlet.getOrdinal());
	            }
            }

            // Add active power meter if active power value was collected
            if (snmpOutlet.getActivePower() != null) {
                // We don't show a fractional amount of watts,
                // so set decimal places = 0 explicitly
                int decimalDigits = 0;
                ActivePowerMeter apMeter = createActivePowerMeter(decimalDigits);
                outletMeters.setActivePowerMeter(apMeter);
                if (log.isTraceEnabled()) {
                    log.trace( "addOutletsToDynamicPduDescriptor: " +
                               "added active power meter to outlet ordinal " +
                               pduOutlet.getOrdinal());
                }
            }

            // Add meters to outlet
            pduOutlet.setMeters(outletMeters);

            // Add outlet to outlets list
            pduOutlets.addOutlet(pduOutlet);
        }

        // Inform caller of number of outlets added to the PDU descriptor
        log.info("addOutletsToDynamicPduDescriptor: added "+
                pduOutlets.getOutletCount() + " outlets to the dynamic "+
                "PDU descriptor.");

        // Insert outlets into pduDescriptor object and return result
        pduDescriptor.setOutlets(pduOutlets);

        return pduDescriptor;
    }

    /*
     * Augment dynamic portion of the provided descriptor object
     * based on collected environmental sensor data.
     */
    private PduDescriptor addEnvironmentalSensorsToDynamicPduDescriptor(
            PduDescriptor pduDescriptor, SnmpEnvSensor snmpEnvSensor) {

        ThreadLogger log = ThreadLogger.getLogger(this.getClass());

        if ( snmpEnvSensor == null ) {
            log.info("addEnvironmentalSensorsToDynamicPduDescriptor: No collected environmental sensor info to add, skipping...");
            return pduDescriptor;
        }
        // Zero in both readings means nothing is attached, so no probe section is created and
        // populateEnvSensorInfo later skips.
        if ( snmpEnvSensor.getTemp() == 0 && snmpEnvSensor.getHumidity() == 0 ) {
            // Both these values only get set to non-zero values when the appropriate
            // sensor is connected.
            log.info("addEnvironmentalSensorsToDynamicPduDescriptor: Temperature "+
                     "and humidity values are both zero indicating that no "+
                     "external probes are attached.  No environmental sensor "+
                     "info to add, skipping...");
            return pduDescriptor;
        }

        // Create PDU environmental (sensor probes) objects
        EnvironmentalProbes envProbes = new EnvironmentalProbes();
        EnvironmentalProbe envProbe = new EnvironmentalProbe();
        EnvironmentalProbeMeters envProbeMeters = new EnvironmentalProbeMeters();
        int numAttachedSensors = 0;
        // Each reading is checked on its own so a unit with only one of the two probes still gets
        // that probe; ordinals are assigned in the order they are added, so humidity is ordinal 1
        // when temperature is absent.
        if (snmpEnvSensor.getTemp() <= 0){
            log.info("addEnvironmentalSensorsToDynamicPduDescriptor: Temperature "+
                     "sensor reading is 0 which we interpret as 'sensor not-connected', skipping...");
        }
        else
        {
        	// FIXME The precision should be set in the static PDU descriptor,
        	// not in the code itself.
        	int decimalDigits = 2;
            TemperatureMeter tempMeter = createTemperatureMeter(decimalDigits);
            envProbeMeters.setTemperatureMeter(tempMeter);

            numAttachedSensors++;
            envProbe.setOrdinal(numAttachedSensors);
            envProbe.setMeters(envProbeMeters);
            envProbe.setLabel("T_1");
            envProbe.setName("Temperature");
            envProbes.addEnvironmentalProbe(envProbe);
        }

        // Reset values for humidity
        envProbe = new EnvironmentalProbe();
        envProbeMeters = new EnvironmentalProbeMeters();

        // add humidity environmental probe meter
        if (snmpEnvSensor.getHumidity()<=0){
            log.info("addEnvironmentalSensorsToDynamicPduDescriptor: Humidity "+
                     "sensor reading is 0 which we interpret as 'sensor not-connected', skipping...");
        }
        else
        {
        	// FIXME The precision should be set in the static PDU descriptor,
        	// not in the code itself.
        	int decimalDigits = 2;
        	HumidityMeter humidityMeter = createHumidityMeter(decimalDigits);
            envProbeMeters.setHumidityMeter(humidityMeter);

            numAttachedSensors++;
            envProbe.setOrdinal(numAttachedSensors);
            envProbe.setMeters(envProbeMeters);
            envProbe.setLabel("H_1");
            envProbe.setName("Humidity");
            envProbes.addEnvironmentalProbe(envProbe);
        }

        // The probes section is set only when at least one probe was added, leaving the
        // descriptor's existing probes untouched otherwise.
        if (numAttachedSensors > 0)
        {
            // Inform caller of number of environmental sensors added into the PDU descriptor
            log.info("addEnvironmentalSensorsToDynamicPduDescriptor: added "+
                    numAttachedSensors + " environmental sensors to the dynamic "+
                    "PDU descriptor.");

            // Add set of environmental sensors into the pduDescriptor object
            pduDescriptor.setEnvironmentalProbes(envProbes);
        }

        return pduDescriptor;
    }

    private PduDescriptor populatePduDescriptor(
            PduDescriptor pduDescriptor, String modelName, SnmpUnit snmpUnitInfo,
            List<SnmpBranchCircuit> branchCircuits, List<SnmpOutlet> outlets, SnmpEnvSensor envSensor) {

        // Unit info goes first since it sets the poll time and the OK status, which the later
        // steps do not change.
        pduDescriptor = populateUnitInfo(pduDescriptor, snmpUnitInfo);

        // Populate inlet info based on sum of outlet power.
        pduDescriptor = populateInletInfo(pduDescriptor, modelName, outlets);

        // Populate circuit breakers based on provided branch circuit data
        pduDescriptor = populateCircuitBreakerInfo(pduDescriptor, branchCircuits);

        // Populate outlet readings.
        pduDescriptor = populateOutletInfo(pduDescriptor, outlets);

        // Populate environmental sensor readings.
        pduDescriptor = populateEnvSensorInfo(pduDescriptor, envSensor);

        return pduDescriptor;
    }

    private PduDescriptor populateUnitInfo(PduDescriptor pduDescriptor,
            SnmpUnit snmpUnitInfo) {

        // Set poll time
        pduDescriptor.setPollTime(new Date());

        // Update unit portion of PDU descriptor
        Unit unit = pduDescriptor.getUnit();
        // Reaching this point means SNMP answered, so the unit is marked OK even if some sections
        // were missing.
        unit.setOperationalStatus(OperationalStatusTypes.OK);

        if (snmpUnitInfo == null) {
            // If no values were collected, use static values as best effort
            return pduDescriptor;
        }

        // Update unit name
        if (snmpUnitInfo.getPduName() != null
                && snmpUnitInfo.getPduName().length() > 0) {
            unit.setName(snmpUnitInfo.getPduName());
        } else {
            if (snmpUnitInfo.getSysName() != null) {
                unit.setName(snmpUnitInfo.getSysName());
            }
        }

        // Update contact name
        if (snmpUnitInfo.getSysContact() != null) {
            unit.setContact(snmpUnitInfo.getSysContact());
        }

        // Update location
        if (snmpUnitInfo.getSysLocation() != null) {
            unit.setLocation(snmpUnitInfo.getSysLocation());
        }

        if (snmpUnitInfo.getFwVersion() != null) {
            unit.setFirmwareRevision(snmpUnitInfo.getFwVersion());
        }

        // The supported model is a three phase PDU
        unit.setPhase(PhaseType.THREE_PHASE);

        return pduDescriptor;
    }

    /*
     * Set inlet active power meter value to be sum of outlet active power.  Set
     * value of inlet active-power entry based on the sum of power consumed by
     * each of the outlets.
     */
    private PduDescriptor populateInletInfo(
            PduDescriptor pduDescriptor, String modelName, List<SnmpOutlet> snmpOutlets) {

        ThreadLogger log = ThreadLogger.getLogger(Poller.class);
        if (log.isDebugEnabled()) {
            log.debug("populateInletInfo: populating inlet info...");
        }

        // If there are no inlets to process, skip
        if ( pduDescriptor.getInlets() == null ||
             pduDescriptor.getInlets().getInletCount() == 0 ) {
            log.warn("populateInletInfo: Skipping inlet population. Dynamic PDU "+
                     "descriptor does not contain any inlets to populate.");
            return pduDescriptor;
        }

        // Atm, we only support populating active power for single inlet models
        if (pduDescriptor.getInlets().getInletCount() != 1) {
            log.warn("populateInletInfo: Skipping inlet population. We only "+
                     "support active power for single inlet models.");
            return pduDescriptor;
        }

        if ( snmpOutlets == null || snmpOutlets.size() == 0) {
            log.warn("populateInletInfo: Skipping inlet population. No collected "+
                    "outlet data to calculate inlet active power ");
            return pduDescriptor;
        }

        // We know that there must be only one inlet
        Inlet inlet = pduDescriptor.getInlets().getInlet(0);

        // Update the active power value of the single inlet's active power meter
        InletMeters meters = inlet.getMeters();
        if (meters != null) {
            ActivePowerMeter apMeter = meters.getActivePowerMeter();
            if (apMeter != null) {

                Integer totalOutletActivePower = null;
                boolean missingOutletReadings = false;
                // A single outlet without an active power reading makes the total unreliable, so
                // the inlet meter is marked unavailable instead of reporting a partial sum.
                for ( SnmpOutlet snmpOutlet : snmpOutlets ) {
                    if (snmpOutlet.getActivePower() == null) {
                        missingOutletReadings = true;
                    }
                    else if (totalOutletActivePower == null) {
                        totalOutletActivePower = snmpOutlet.getActivePower();
                    }
                    else {
                        totalOutletActivePower += snmpOutlet.getActivePower();
                    }
                }

                if (!missingOutletReadings) {
                    ReadingValue rValue = new ReadingValue();
                    // Reached only when every outlet had a reading; the list is known non-empty
                    // here, so the total is never null. For outlets of 120, 80 and 0 W the inlet
                    // reports 200 W.
                    rValue.setValue(totalOutletActivePower);
                    apMeter.addReadingValues(rValue);
                    apMeter.setAvailable(true);
                } else {
                    apMeter.setAvailable(false);
                    log.error("populateInletInfo: "+
                              "At least one outlet active power reading "+
                              "is unavailable.  Unable to calculate inlet active power.");
                }

            }
        }

        return pduDescriptor;
    }

    /*
     * Set values of circuit breaker entries.
     */
    private PduDescriptor populateCircuitBreakerInfo(
            PduDescriptor pduDescriptor, List<SnmpBranchCircuit> snmpBranchCircuits) {

        ThreadLogger log = ThreadLogger.getLogger(Poller.class);

        if (log.isDebugEnabled()) {
            log.debug("populateCircuitBreakerInfo: populating circuit breaker info...");
        }

        CircuitBreakers pduCircuitBreakers = pduDescriptor.getCircuitBreakers();
        if ( pduCircuitBreakers == null || pduCircuitBreakers.getCircuitBreakerCount() == 0 ) {
            if (log.isDebugEnabled()) {
                log.debug("populateCircuitBreakerInfo: PDU descriptor does "+
                          "not contain any circuit breakers to be populated...");
            }
            return pduDescriptor;
        }

        if ( snmpBranchCircuits == null || snmpBranchCircuits.size() == 0 ) {
            if (log.isDebugEnabled()) {
                log.debug("populateCircuitBreakerInfo: No SNMP-collected "+
                          "branch circuit data from which to populate circuit breaker...");
            }
            return pduDescriptor;
        }

        // Loop through each of the circuit breakers.  Add the label and set
        // other sections of the circuit breaker.
        for (CircuitBreaker pduCircuitBreaker : pduCircuitBreakers.getCircuitBreaker()) {

            int cbOrdinal = pduCircuitBreaker.getOrdinal();
            if (log.isDebugEnabled()) {
                log.debug("populateCircuitBreakerInfo: processing descriptor circuit breaker " + cbOrdinal);
            }

            SnmpBranchCircuit branchCircuit = null;
            // Get SNMP info for breaker with same ordinal (if available).
            // Descriptor ordinals are 1-based.
            if ( snmpBranchCircuits.size() < cbOrdinal ||
                    snmpBranchCircuits.get(cbOrdinal - 1) == null ) {

                // No SNMP info for this circuit breaker ordinal, skipping...
                log.warn("populateCircuitBreakerInfo: no snmp-collected branch "+
                        "circuit data for circuit breaker ordinal " + cbOrdinal +
                        ", skipping...");
                continue;
            }

            // Get branch circuit info for corresponding circuit breaker ordinal from
            // the array of all collected branch circuit info.
            branchCircuit = snmpBranchCircuits.get(cbOrdinal - 1);

            // Add the label to the circuit breaker, using generic X, Y, or Z.
            switch (cbOrdinal) {
            case 1:
                pduCircuitBreaker.setLabel("Branch X");
                break;
            case 2:
                pduCircuitBreaker.setLabel("Branch Y");
                break;
            case 3:
                pduCircuitBreaker.setLabel("Branch Z");
                break;
            default:
                log.warn("populateCircuitBreakerInfo: unexpected circuit "+
                        "breaker ordinal encountered: "+cbOrdinal);
                break;
            }

            // Explicitly set CB type to UNKNOWN.
            pduCircuitBreaker.setType(CircuitBreakerType.UNKNOWN);

            // Get meters section
            CircuitBreakerMeters cbMeters = pduCircuitBreaker.getMeters();

            // Add current meter value, if current is available
            CurrentMeter cMeter = cbMeters.getCurrentMeter();
            if (cMeter == null) {
                if (log.isDebugEnabled()) {
                    log.debug("populateCircuitBreakerInfo: CurrentMeter is null, unexpected!!!");
                }
            } else if (branchCircuit.getCurrent() == null) {
                if (log.isDebugEnabled()) {
                    log.debug("populateCircuitBreakerInfo: snmp-collected "+
                            "current not available...");
                }
                cMeter.setAvailable(false);
            } else {
                // Insert amperage reading in current meter.  Must convert the
                // centi-amp value collected by SNMP walk into corresponding
                // amp value.
                double ampValue = branchCircuit.getCurrent() / 100.0;
                ReadingValue rValue = new ReadingValue();
                rValue.setValue(ampValue);
                cMeter.addReadingValues(rValue);
                cMeter.setAvailable(true);
            }
            if (log.isDebugEnabled()) {
                log.debug("populateCircuitBreakerInfo: finished processing descriptor circuit breaker " +
                        pduCircuitBreaker.getOrdinal());
            }
        }

        // Return the modified pdu descriptor
        return pduDescriptor;
    }

    /*
     * Set specific values of corresponding static-populated outlet entries.
     */
    private PduDescriptor populateOutletInfo(
            PduDescriptor pduDescriptor, List<SnmpOutlet> snmpOutlets) {

        ThreadLogger log = ThreadLogger.getLogger(Poller.class);
        if (log.isDebugEnabled()) {
            log.debug("populateOutletInfo: populating outlet info...");
        }

        Outlets pduOutlets = pduDescriptor.getOutlets();
        if ( pduOutlets == null || pduOutlets.getOutletCount() == 0 ) {
            if (log.isDebugEnabled()) {
                log.debug("populateOutletInfo: PDU descriptor does "+
                          "not contain any outlets to be populated...");
            }
            return pduDescriptor;
        }

        if (snmpOutlets == null || snmpOutlets.size() == 0) {
            if (log.isDebugEnabled()) {
                log.debug("populateOutletInfo: No SNMP-collected outlets "+
                          "from which to populate the PDU descriptor...");
            }
            return pduDescriptor;
        }

        // Loop through each of the statically populated outlets and identify the
        // corresponding outlet in the set of collected outlets.  If a
        // match is found, populate values based on corresponding SNMP-collected outlet data.
        for (Outlet pduOutlet : pduOutlets.getOutlet()) {

            if (log.isDebugEnabled()) {
                log.debug("populateOutletInfo: processing descriptor outlet " + pduOutlet.getOrdinal());
            }

            int pduOutletOrdinal = pduOutlet.getOrdinal();

            // The descriptor's outlet ordinals run 1..n in the order of the collected list, so
            // ordinal n reads element n-1; as in populateCircuitBreakerInfo, an ordinal past the
            // end of the collected list has no data and is skipped.
            SnmpOutlet snmpOutlet = snmpOutlets.size() < pduOutletOrdinal ? null : snmpOutlets.get(pduOutletOrdinal-1);
            if (snmpOutlet == null) {
                log.warn("populateCircuitBreakerInfo: no snmp-collected outlet "+
                         "data for outlet ordinal " + pduOutletOrdinal +
                         ", skipping...");
                continue;
            }

            // Update outlet name
            if (snmpOutlet.getName() != null) {
                pduOutlet.setName(snmpOutlet.getName());
            }

            // Set outlet label to outlet one-based ordinal
            pduOutlet.setLabel("O" + pduOutletOrdinal);

            // Get meters section of outlet object
            OutletMeters outletMeters = pduOutlet.getMeters();

            // Update current meter reading and available status
            CurrentMeter cMeter = outletMeters.getCurrentMeter();
            // When no current was collected the meter is normally absent, so it is only marked
            // unavailable if the descriptor happens to have one.
            if (snmpOutlet.getCurrent() == null) {
                // The meter is absent when no current was collected
                if (cMeter != null) {
                    cMeter.setAvailable(false);
                }
            } else {
                // Convert collected centi-amp value to corresponding amp value and add as reading value
                double amps = snmpOutlet.getCurrent() / 100.0;
                ReadingValue rValue = new ReadingValue();
                rValue.setValue(amps);
                // cMeter is non-null here when this descriptor was built by
                // addOutletsToDynamicPduDescriptor from the same outlet list, because a current
                // meter is created exactly when getCurrent() is non-null.
                cMeter.addReadingValues(rValue);
                cMeter.setAvailable(true);
            }

            // Update active power meter reading and available status
            ActivePowerMeter actvPwrMeter = outletMeters.getActivePowerMeter();
            if (snmpOutlet.getActivePower() == null) {
                // The meter is absent when no active power was collected
                if (actvPwrMeter != null) {
                    actvPwrMeter.setAvailable(false);
                }
            } else {
                // Insert active power reading in added meter
                int watts = snmpOutlet.getActivePower();
                ReadingValue rValue = new ReadingValue();
                rValue.setValue(watts);
                // As with the current meter, the active power meter exists here only because it
                // was created from the same non-null getActivePower() during descriptor
                // construction.
                actvPwrMeter.addReadingValues(rValue);
                actvPwrMeter.setAvailable(true);
            }
        }

        return pduDescriptor;
    }

    /*
     * Set specific values of corresponding static-populated
     * environmental sensor (aka probe) entries.
     */
    private PduDescriptor populateEnvSensorInfo(
            PduDescriptor pduDescriptor, SnmpEnvSensor snmpEnvSensor) {

        ThreadLogger log = ThreadLogger.getLogger(Poller.class);

        if (log.isDebugEnabled()) {
            log.debug("populateEnvSensorInfo: populating environmental sensor info...");
        }

        // If there are no sensors to process, skip
        EnvironmentalProbes pduEnvProbes = pduDescriptor.getEnvironmentalProbes();
        if ( pduEnvProbes == null ||
             pduEnvProbes.getEnvironmentalProbeCount() == 0 ) {
            if (log.isDebugEnabled()) {
                log.debug("populateEnvSensorInfo: PDU descriptor does "+
                          "not contain any environmental probes to be populated...");
            }
            return pduDescriptor;
        }

        // Loop through each of the statically populated environmental probes.
        // Populate values based on corresponding SNMP-collected environmental
        // probe data.
        for (EnvironmentalProbe pduEnvProbe : pduEnvProbes.getEnvironmentalProbe()) {

            // Probes without meters have nothing to populate and are skipped.
            if ( pduEnvProbe == null || pduEnvProbe.getMeters() == null ) {
                log.info("populateEnvSensorInfo: skipping EnvironmentalProbe " +
                         "as it contains no meters");
                continue;
            }

            int ordinal = pduEnvProbe.getOrdinal();

            if (log.isDebugEnabled()) {
                log.debug("populateEnvSensorInfo: processing descriptor environmental probe " + ordinal);
            }

            // Get meters section of environmental probe object
            EnvironmentalProbeMeters meters = pduEnvProbe.getMeters();

            if (meters.getHumidityMeter() != null) {
                HumidityMeter humidityMeter = meters.getHumidityMeter();

                // Set the humidity level.  Note: Percent RH is provided
                // in hundredths of a percent.
                if (snmpEnvSensor != null && snmpEnvSensor.getHumidity() != null && snmpEnvSensor.getHumidity() > 0) {
                	ReadingValue rValue = new ReadingValue();
                	// Humidity arrives in hundredths of a percent, so 4550 becomes 45.5 percent
                	// RH.
                	rValue.setValue(snmpEnvSensor.getHumidity() * 0.01);
                	humidityMeter.addReadingValues(rValue);
                	humidityMeter.setAvailable(true);
                }
                else { // Sensor not available
                	humidityMeter.setAvailable(false);
                }

            }

            if (meters.getTemperatureMeter() != null) {
                TemperatureMeter tempMeter = meters.getTemperatureMeter();

                // Set the temperature level.  Note: Temperature values
                // are provided via SNMP in Farenheigt X 100 format.
                // Hence 7176 would be a temperature value of 71.76 degrees
                // Farenheight or ~22 degrees Celsius.
                if (snmpEnvSensor != null && snmpEnvSensor.getTemp() != null && snmpEnvSensor.getTemp() > 0) {
                	double degreesFarenheit = snmpEnvSensor.getTemp() * 0.01;
                	// For 7176: 71.76 F minus 32 is 39.76, times 5/9 gives about 22.09 C.
                	double degreesCelcius = 5.0 / 9.0 * (degreesFarenheit - 32);

                	DecimalFormat formatter = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
                	// Rounds to at most two decimals by formatting and reparsing.
                	degreesCelcius = Double.valueOf(formatter.format(degreesCelcius));

                	ReadingValue rValue = new ReadingValue();
                	rValue.setValue(degreesCelcius);
                	tempMeter.addReadingValues(rValue);
                	tempMeter.setAvailable(true);
                }
                else { // Sensor not available
                	tempMeter.setAvailable(false);
                }
            }
        }

        // Return the modified pdu descriptor
        return pduDescriptor;
    }

    /**
     * Builds a result from the static descriptor so an unreachable or unsupported PDU still
     * reports its identity, address and operational status.
     */
    private PollResults fillInErrorPollResults(
            PollResults pollResults, String modelName, Date pollTime,
            String ipAddress, Constants.PollStatusEnum pollStatus, OperationalStatusTypes operationalStatus) {

        ThreadLogger log = ThreadLogger.getLogger(this.getClass());

        // Look for the static XML file for this model PDU
        PduDescriptor pduDescriptor = getStaticPduDescriptor(modelName);

        // First, make sure we were able to retrieve the PDU descriptor
        if (pduDescriptor == null) {
            // If we get here, there is no hope.
            log.error("Failed to perform poll of PDU " + ipAddress +
                    " reason: Failed to retrieve PDU descriptor");
            pollResults.setPollStatus(Constants.PollStatusEnum.Failed);
            return pollResults;
        }

        // Let caller know what model of PDU we are using...
        log.info("fillInErrorPollResults: Have base PDU descriptor, manufacturer: " +
                pduDescriptor.getUnit().getManufacturer() + ", model: " +
                pduDescriptor.getUnit().getModel());

        // Set the poll time
        pduDescriptor.setPollTime(pollTime);

        // Populate un-reachable PDU specific details
        pduDescriptor.getUnit().setIpAddress(ipAddress);
        pduDescriptor.getUnit().setOperationalStatus(operationalStatus);

        // Add completed clean-descriptor to poll results
        pollResults.setPduDescriptor(pduDescriptor);
        pollResults.setPollStatus(pollStatus);

        return pollResults;
    }

    private static final CurrentMeter createCurrentMeter(int decimalDigits) {
        CurrentMeter currentMeter = new CurrentMeter();
        currentMeter.setAvailable(true);
        currentMeter.setDecimalDigits(decimalDigits);
        return currentMeter;
    }

    private static final ActivePowerMeter createActivePowerMeter(int decimalDigits) {
        ActivePowerMeter actvPwrMeter = new ActivePowerMeter();
        actvPwrMeter.setAvailable(true);
        actvPwrMeter.setDecimalDigits(decimalDigits);
        return actvPwrMeter;
    }

    private static TemperatureMeter createTemperatureMeter(int decimalDigits) {
    	TemperatureMeter tempMeter = new TemperatureMeter();
    	tempMeter.setAvailable(true);
        tempMeter.setDecimalDigits(decimalDigits);
        return tempMeter;
	}

	private static HumidityMeter createHumidityMeter(int decimalDigits) {
		HumidityMeter humidityMeter = new HumidityMeter();
		humidityMeter.setAvailable(true);
        humidityMeter.setDecimalDigits(decimalDigits);
        return humidityMeter;
	}

}
