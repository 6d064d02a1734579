/*
 * Reads version 1 KeyFamily elements into data structure definitions. processMaintainable starts
 * on a KeyFamily start tag and takes id, uri, agency and version from its attributes. It sends
 * Components to processComponents and every other child to processNameable, and it returns once
 * the cursor sits on the KeyFamily end tag. Like the code list engine, it is a lazily built
 * singleton registered with FusionBeanStore.
 */
package io.sdmx.format.ml.engine.structure.reader.v1.dsd;

import io.sdmx.api.sdmx.model.beans.datastructure.ComponentBean;
import io.sdmx.api.sdmx.model.beans.datastructure.DataStructureBean;
import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;
import io.sdmx.api.singleton.IFusionSingleton;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.engine.structure.reader.v20.util.StaxIdentifiableUtilV2;
import io.sdmx.format.ml.engine.structure.reader.v21.AbstractStaxMaintainableReaderEngine;
import io.sdmx.format.ml.util.StaxStructureUtil;
import io.sdmx.im.beans.datastructure.DataStructureBeanImpl;
import io.sdmx.im.mutable.base.NameableMutableBeanImpl;
import io.sdmx.utils.core.application.FusionBeanStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StaxDsdReaderEngineV1 extends AbstractStaxMaintainableReaderEngine<DataStructureBean> implements IFusionSingleton {

	/**
	 * Element names recorded as components; other children of Components are skipped whole.
	 */
	private static final Set<String> COMPONENTS = Set.of("Dimension", "TimeDimension", "PrimaryMeasure", "Attribute");

	private static StaxDsdReaderEngineV1 INSTANCE = null;

	private StaxDsdReaderEngineV1() {
	}

	public static StaxDsdReaderEngineV1 getInstance() {
		if (null == INSTANCE) {
			INSTANCE = new StaxDsdReaderEngineV1();
			// Registered so that FusionBeanStore.destroyInstances can reset it.
			FusionBeanStore.registerInstance(INSTANCE);
		}
		return INSTANCE;
	}

	@Override
	public void destroyInstance() {
		INSTANCE = null;
	}

	@Override
	protected DataStructureBean processMaintainable(final IStaxReader reader) {
		NameableMutableBean keyFamily = new NameableMutableBeanImpl();
		StaxIdentifiableUtilV2.processBean(keyFamily, reader);
		// StaxReaderImpl.getAttributes builds a new map on each call, so this snapshot stays valid
		// after the cursor moves on; it is read only at the end.
		Map<String, String> attributes = reader.getAttributes();
		List<ComponentBean> components = new ArrayList<>();
		while (reader.moveNextNode() && reader.isStartElement()) {
			if (reader.getElementName().equals("Components")) {
				processComponents(components, reader);
			} else {
				processNameable(keyFamily, reader, "Name");
			}
		}
		// Agency may be null; a missing version becomes 1.0, as for code lists.
		return new DataStructureBeanImpl(keyFamily, attributes.get("agency"), attributes.getOrDefault("version", "1.0"), components);
	}

	// Children of the components, Group and CrossSectionalMeasure are skipped.
	private void processComponents(final List<ComponentBean> components, final IStaxReader reader) {
		// Starts on the Components start tag and ends on its end tag; each child is fully
		// consumed, so the next move lands on a sibling or on that end tag.
		while (reader.moveNextNode() && reader.isStartElement()) {
			if (COMPONENTS.contains(reader.getElementName())) {
				Map<String, String> attributes = reader.getAttributes();
				// The element name becomes the type and concept is required; codelist,
				// attachmentLevel and assignmentStatus stay null when absent. For example,
				// Attribute with concept ST, attachmentLevel Series and assignmentStatus Mandatory
				// gives ComponentBean(Attribute, ST, null, Series, Mandatory).
				components.add(new ComponentBean(reader.getElementName(), StaxStructureUtil.getAttribute(attributes, "concept", true),
						attributes.get("codelist"), attributes.get("attachmentLevel"), attributes.get("assignmentStatus")));
			}
			// Runs for recorded and ignored children alike; for an empty element it just steps to
			// its end tag.
			reader.skipToEndNode(reader.getElementName());
		}
	}

	@Override
	protected String getContainerNodeName() {
		return "KeyFamilies";
	}

	@Override
	protected String getRootNodeName() {
		return "KeyFamily";
	}
}
