/*
 * Reads version-one structure messages by mapping each top-level container element (Agencies,
 * CodeLists, Concepts, KeyFamilies) to a structure type and passing it to the per-type reader
 * engine registered in the inherited readerEngines map. The base class drives the parsing; this
 * subclass supplies the output version, the header reader and the element-to-type lookup. It
 * rejects unknown elements before delegating. Instances are lazily created singletons registered
 * with FusionBeanStore and cleared by destroyInstance.
 */
package io.sdmx.format.ml.engine.structure.reader.v1;

import io.sdmx.api.exception.SdmxSemmanticException;
import io.sdmx.api.sdmx.constants.SDMX_SCHEMA;
import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.beans.SdmxBeans;
import io.sdmx.api.sdmx.model.header.HeaderBean;
import io.sdmx.api.singleton.IFusionSingleton;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.engine.structure.reader.v1.codelist.StaxCodelistReaderEngineV1;
import io.sdmx.format.ml.engine.structure.reader.v1.conceptscheme.StaxConceptSchemeReaderEngineV1;
import io.sdmx.format.ml.engine.structure.reader.v1.dsd.StaxDsdReaderEngineV1;
import io.sdmx.format.ml.engine.structure.reader.v1.orgscheme.StaxAgencySchemeReaderEngineV1;
import io.sdmx.format.ml.engine.structure.reader.v21.AbstractStaxStructureReaderEngine;
import io.sdmx.utils.core.application.FusionBeanStore;

import java.util.HashMap;
import java.util.Map;

public class StaxStructureReaderEngineV1 extends AbstractStaxStructureReaderEngine implements IFusionSingleton{
	
	/**
	 * Keys are element names as returned by getElementName; a name missing here gives null from
	 * getStructureType, which processNode turns into an error.
	 */
	private static final Map<String,SDMX_STRUCTURE_TYPE> nodeNameToStructureType=new HashMap<String, SDMX_STRUCTURE_TYPE>();	
	static{
		nodeNameToStructureType.put("Agencies", SDMX_STRUCTURE_TYPE.AGENCY_SCHEME);		
		nodeNameToStructureType.put("CodeLists", SDMX_STRUCTURE_TYPE.CODE_LIST);
		nodeNameToStructureType.put("Concepts", SDMX_STRUCTURE_TYPE.CONCEPT_SCHEME);		
		nodeNameToStructureType.put("KeyFamilies", SDMX_STRUCTURE_TYPE.DSD);
	}

	private static StaxStructureReaderEngineV1 INSTANCE;
	
	/**
	 * Builds and registers the instance on first call; after destroyInstance clears the field, the
	 * next call creates a new instance, which fetches the sub-engine singletons again.
	 */
	public static StaxStructureReaderEngineV1 getInstance(){
		if(INSTANCE==null){
			INSTANCE=new StaxStructureReaderEngineV1();			
			FusionBeanStore.registerInstance(INSTANCE);
		}		
		
		return INSTANCE;
	}
	
	@Override
	public void destroyInstance() {
		INSTANCE=null;		
	}
	
	private StaxStructureReaderEngineV1() {
		super(null);
		
		// Each structure type that nodeNameToStructureType can return gets its engine here, so the
		// two maps must keep the same four types.
		readerEngines.put(SDMX_STRUCTURE_TYPE.AGENCY_SCHEME,StaxAgencySchemeReaderEngineV1.getInstance());
		readerEngines.put(SDMX_STRUCTURE_TYPE.CODE_LIST,StaxCodelistReaderEngineV1.getInstance());		
		readerEngines.put(SDMX_STRUCTURE_TYPE.CONCEPT_SCHEME,StaxConceptSchemeReaderEngineV1.getInstance());
		readerEngines.put(SDMX_STRUCTURE_TYPE.DSD,StaxDsdReaderEngineV1.getInstance());
			
	}

	
	@Override
	protected SDMX_SCHEMA getOutputVersion() {
		return SDMX_SCHEMA.VERSION_ONE;
	}

	@Override
	protected SDMX_STRUCTURE_TYPE getStructureType(IStaxReader reader) {
		return nodeNameToStructureType.get(reader.getElementName());		
	}

	@Override
	protected HeaderBean processHeader(IStaxReader staxReader) {
		return StaxHeaderReaderEngineV1.readHeader(staxReader);
	}

	@Override
	protected void processNode(IStaxReader reader, SdmxBeans beans, SDMX_STRUCTURE_TYPE... structureTypeFilter) {
		SDMX_STRUCTURE_TYPE structureType=getStructureType(reader);
		// An element such as Dataflows is not in the map, so the message fails with its XML path
		// instead of reaching the base processing.
		if(structureType==null){
			throw new SdmxSemmanticException("Unexpected node : "+reader.getXMLPath());
		}
		
		super.processNode(reader, beans, structureTypeFilter);
	}

	
}
