/*
 * Wraps every Concept child of a Concepts element into one fixed scheme (id
 * STANDALONE_CONCEPT_SCHEME, agency SDMX, version 1.0) and returns it as a one-element set.
 * processSDMX walks the nodes, and processConcept reads a concept's attributes before handing the
 * reader to readNames and the annotation loop. Each helper leaves the reader on the first node it
 * did not consume, so the caller continues from there. Any other start element, or a Concepts
 * element with no Concept, raises an exception.
 */
package io.sdmx.format.ml.engine.structure.reader.v1.conceptscheme;

import io.sdmx.api.exception.SdmxSemmanticException;
import io.sdmx.api.sdmx.model.beans.conceptscheme.ConceptSchemeBean;
import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;
import io.sdmx.api.sdmx.model.mutable.conceptscheme.ConceptMutableBean;
import io.sdmx.api.sdmx.model.mutable.conceptscheme.ConceptSchemeMutableBean;
import io.sdmx.api.singleton.IFusionSingleton;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.api.engine.StaxMaintainableReaderEngine;
import io.sdmx.format.ml.engine.structure.reader.v21.util.StaxAnnotableUtil;
import io.sdmx.format.ml.util.StaxStructureUtil;
import io.sdmx.im.mutable.conceptscheme.ConceptMutableBeanImpl;
import io.sdmx.im.mutable.conceptscheme.ConceptSchemeMutableBeanImpl;
import io.sdmx.utils.core.application.FusionBeanStore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StaxConceptSchemeReaderEngineV1 implements StaxMaintainableReaderEngine<ConceptSchemeBean>, IFusionSingleton{
	
	private StaxConceptSchemeReaderEngineV1(){}
	
	private static StaxConceptSchemeReaderEngineV1 INSTANCE;
	
	public static StaxConceptSchemeReaderEngineV1 getInstance(){
		if(INSTANCE==null){
			INSTANCE=new StaxConceptSchemeReaderEngineV1();			
			FusionBeanStore.registerInstance(INSTANCE);
		}		
		
		return INSTANCE;
	}
	
	@Override
	public void destroyInstance() {
		INSTANCE=null;		
	}
	
	@Override
	public Set<ConceptSchemeBean> processSDMX(IStaxReader reader) {
		ConceptSchemeMutableBean conSch=new ConceptSchemeMutableBeanImpl();
		conSch.setId("STANDALONE_CONCEPT_SCHEME");
		conSch.setVersion("1.0");
		conSch.setAgencyId("SDMX");
		conSch.addName("en", "Default Scheme");
		
		// Records whether any Concept was read, so an empty Concepts element is rejected after the
		// loop.
		boolean foundConcept=false;
		
		while(reader.moveNextNode()){
			String nodeName = reader.getElementName();			
			if(reader.isStartElement()){
				if(nodeName.equals("Concept")){
					foundConcept=true;
					
					// Consumes sibling Concept elements back to back; it ends when processConcept
					// leaves the reader on a non-start node such as a closing tag, and the outer
					// loop then moves on.
					while(reader.isStartElement()){
						if(!reader.getElementName().equals("Concept")){
							StaxStructureUtil.throwUnexpectedNodeException(reader);
						}
						
						conSch.addItem(processConcept(reader));					
					}					
				}
				else{
					StaxStructureUtil.throwUnexpectedNodeException(reader);
				}
			}
			
			// A start element named Concepts would already have thrown above, so this only matches
			// the closing tag and ends the walk.
			if(reader.getElementName().equals("Concepts")){
				break;
			}
		}
		
		if(!foundConcept){
			throw new SdmxSemmanticException("Concept nodes expected under Concepts node. None found");
		}
		
		Set<ConceptSchemeBean> returnSet=new HashSet<>();
		// Freezes the mutable scheme, with all collected concepts, into the immutable bean
		// returned to the caller.
		returnSet.add(conSch.getImmutableInstance());
		
		return returnSet;
	}

	private void readNames(IStaxReader staxReader,NameableMutableBean bean){
		// Stops at the first node that is not a Name start element and leaves the reader there for
		// processConcept.
		while(staxReader.isStartElement() && staxReader.getElementName().equals("Name")){			
			bean.addName(StaxStructureUtil.getText(staxReader));
			staxReader.moveNextNode();
		}
	}
	
	private ConceptMutableBean processConcept(IStaxReader reader){
		ConceptMutableBean concept=new ConceptMutableBeanImpl();
		
		Map<String,String> attributes=reader.getAttributes();
		
		concept.setId(StaxStructureUtil.getAttribute(attributes, "id", true));
		concept.setUri(StaxStructureUtil.getAttribute(attributes, "uri", false));

		
		// Steps off the Concept start element so readNames sees its first child.
		reader.moveNextNode();
		
		readNames(reader,concept);
		
		
		// Only Annotations blocks are read after the names; any other start child makes the inner
		// loop of processSDMX throw an unexpected-node exception.
		while(reader.getElementName().equals("Annotations") && reader.isStartElement()){
			StaxAnnotableUtil.processAnnotations(concept, reader);
			reader.moveNextNode();
		}		
		
		return concept;
	}
}
