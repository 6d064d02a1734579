/*
 * Reads version 1 CodeList elements into immutable code list beans. getContainerNodeName and
 * getRootNodeName name the CodeLists container and its CodeList elements for the inherited
 * processing. processMaintainable builds one code list, starting with the reader on a CodeList
 * start tag and ending on its end tag. The engine is a lazily built singleton that registers
 * itself with FusionBeanStore, so it can be reset.
 */
package io.sdmx.format.ml.engine.structure.reader.v1.codelist;

import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.beans.codelist.CodelistBean;
import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;
import io.sdmx.api.singleton.IFusionSingleton;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.engine.structure.reader.v20.util.StaxIdentifiableUtilV2;
import io.sdmx.format.ml.engine.structure.reader.v21.AbstractStaxMaintainableReaderEngine;
import io.sdmx.format.ml.util.StaxStructureUtil;
import io.sdmx.im.mutable.base.ItemSchemeMutableBeanImpl;
import io.sdmx.im.mutable.base.NameableMutableBeanImpl;
import io.sdmx.utils.core.application.FusionBeanStore;

public class StaxCodelistReaderEngineV1 extends AbstractStaxMaintainableReaderEngine<CodelistBean> implements IFusionSingleton {

	private static StaxCodelistReaderEngineV1 INSTANCE = null;

	private StaxCodelistReaderEngineV1() {
	}

	public static StaxCodelistReaderEngineV1 getInstance() {
		// Runs when the engine has not been built yet or was cleared by destroyInstance; the new
		// engine registers so that FusionBeanStore.destroyInstances can clear it again.
		if (null == INSTANCE) {
			INSTANCE = new StaxCodelistReaderEngineV1();
			FusionBeanStore.registerInstance(INSTANCE);
		}
		return INSTANCE;
	}

	@Override
	public void destroyInstance() {
		// Clearing the field makes the next getInstance build and register a fresh engine.
		INSTANCE = null;
	}

	@Override
	protected CodelistBean processMaintainable(final IStaxReader reader) {
		ItemSchemeMutableBeanImpl<NameableMutableBean> codelist = new ItemSchemeMutableBeanImpl<>(SDMX_STRUCTURE_TYPE.CODE_LIST);
		// Attributes are read before the cursor moves, while it is still on the CodeList start
		// tag; id is required, so a CodeList without one fails with Missing required attribute :
		// id.
		StaxIdentifiableUtilV2.processBean(codelist, reader);
		codelist.setAgencyId(reader.getAttributes().get("agency"));
		// A missing version becomes 1.0, so id C with agency X and no version equals one with
		// version 1.0, and the test reports these as a duplicate.
		codelist.setVersion(reader.getAttributes().getOrDefault("version", "1.0"));
		while (reader.moveNextNode() && reader.isStartElement()) {
			// Code children become items in document order; every other child goes to
			// processNameable with Name.
			if (reader.getElementName().equals("Code")) {
				NameableMutableBean code = new NameableMutableBeanImpl();
				// The value attribute is the code's id and must be present.
				code.setId(StaxStructureUtil.getAttribute(reader.getAttributes(), "value", true));
				// Each child of a Code is handed to processNameable with Description; the loop
				// ends on the Code end tag.
				while (reader.moveNextNode() && reader.isStartElement()) {
					processNameable(code, reader, "Description");
				}
				codelist.addItem(code);
			} else {
				processNameable(codelist, reader, "Name");
			}
		}
		// Freezes the builder: names, annotations and each code are copied into immutable beans.
		return codelist.getImmutableInstance();
	}

	@Override
	protected String getContainerNodeName() {
		return "CodeLists";
	}

	@Override
	protected String getRootNodeName() {
		return "CodeList";
	}
}
