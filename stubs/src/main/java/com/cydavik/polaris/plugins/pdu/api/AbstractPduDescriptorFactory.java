/*
 * Stand-in for the host's plugin API: the descriptor factory the host hands out.
 */
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.data.pdudescriptor.Inlets;
import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.data.pdudescriptor.Unit;
import com.cydavik.polaris.data.pdudescriptor.types.PhaseType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Keeps each model's descriptor XML and parses it anew for every caller, so each gets its own
 * descriptor to change.
 */
public abstract class AbstractPduDescriptorFactory implements PduDescriptorFactory {

	private static final PduDescriptorFactory s_instance = new AbstractPduDescriptorFactory() {
	};

	private final Map<String, byte[]> m_cache = new ConcurrentHashMap<String, byte[]>();

	public static PduDescriptorFactory getInstance() {
		return s_instance;
	}

	@Override
	public PduDescriptor getCachedStaticPduDescriptor(String modelName) {
		byte[] xml = m_cache.get(modelName);
		return xml == null ? null : parse(xml);
	}

	@Override
	public PduDescriptor updateStaticPduDescriptorCacheFromStream(String modelName, InputStream xmlStream) {
		try (InputStream in = xmlStream) {
			byte[] xml = in.readAllBytes();
			PduDescriptor pduDescriptor = parse(xml);
			if (pduDescriptor != null) {
				m_cache.put(modelName, xml);
			}
			return pduDescriptor;
		} catch (IOException e) {
			ThreadLogger.getLogger(getClass()).error("Failed to read the PDU descriptor of " + modelName, e);
			return null;
		}
	}

	/**
	 * Three poles on the first inlet make a three phase PDU, fewer a single phase one.
	 */
	@Override
	public PhaseType determinePhaseTypeFromInletInfo(PduDescriptor pduDescriptor) {
		Inlets inlets = pduDescriptor.getInlets();
		if (inlets == null || inlets.getInletCount() == 0 || inlets.getInlet(0).getPoles() == null) {
			return null;
		}
		return inlets.getInlet(0).getPoles().getPole().size() >= 3 ? PhaseType.THREE_PHASE : PhaseType.SINGLE_PHASE;
	}

	/**
	 * Reads the unit of a descriptor document; null when the XML does not parse or has no unit.
	 */
	private PduDescriptor parse(byte[] xml) {
		try {
			NodeList units = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml))
					.getDocumentElement().getElementsByTagName("unit");
			if (units.getLength() == 0) {
				return null;
			}
			Element unitElement = (Element) units.item(0);
			Unit unit = new Unit();
			unit.setManufacturer(text(unitElement, "manufacturer"));
			unit.setModel(text(unitElement, "model"));
			unit.setIsDefaultModel(Boolean.parseBoolean(text(unitElement, "isDefaultModel")));
			PduDescriptor pduDescriptor = new PduDescriptor();
			pduDescriptor.setUnit(unit);
			return pduDescriptor;
		} catch (Exception e) {
			ThreadLogger.getLogger(getClass()).error("Failed to parse a PDU descriptor", e);
			return null;
		}
	}

	private static String text(Element parent, String tag) {
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}
}
