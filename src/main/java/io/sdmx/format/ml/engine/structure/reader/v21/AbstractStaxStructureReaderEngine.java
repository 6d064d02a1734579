/*
 * Walks a whole structure message and collects its contents into SdmxBeans. readStructures visits
 * each child of the root element: Header goes to processHeader and anything else to processNode.
 * processNode asks the subclass for the structure type, skips the element if it is filtered out,
 * and otherwise delegates to the reader engine registered for that type. Every handler must leave
 * the cursor on its element's end tag, so the next move lands on a sibling.
 */
package io.sdmx.format.ml.engine.structure.reader.v21;

import io.sdmx.api.exception.SdmxSemmanticException;
import io.sdmx.api.sdmx.constants.SDMX_SCHEMA;
import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.beans.SdmxBeans;
import io.sdmx.api.sdmx.model.header.HeaderBean;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.api.engine.StaxMaintainableReaderEngine;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class AbstractStaxStructureReaderEngine {

    /**
     * Engines keyed by the structure type they read; the caller's map is kept, not copied.
     */
    protected final Map<SDMX_STRUCTURE_TYPE, StaxMaintainableReaderEngine<?>> readerEngines;

    protected AbstractStaxStructureReaderEngine(Map<SDMX_STRUCTURE_TYPE, StaxMaintainableReaderEngine<?>> readerEngines) {
        // A null map becomes empty, so every container that is not filtered out then fails with No
        // reader engine.
        this.readerEngines = readerEngines == null ? new HashMap<>() : readerEngines;
    }

    /**
     * Reads the types in the filter, or all when it is empty.
     */
    public SdmxBeans readStructures(final IStaxReader reader, final SDMX_STRUCTURE_TYPE... structureTypeFilter) {
        final SdmxBeans beans = new SdmxBeans();
        // Onto the root; each child is read to its end tag.
        reader.moveNextNode();
        // The loop ends on the root's end tag, which is the first non-start node at this depth, or
        // at the end of the document.
        while (reader.moveNextNode() && reader.isStartElement()) {
            if (reader.getElementName().equals("Header")) {
                beans.setHeader(processHeader(reader));
            } else {
                processNode(reader, beans, structureTypeFilter);
            }
        }
        return beans;
    }

    protected abstract SDMX_SCHEMA getOutputVersion();

    protected abstract SDMX_STRUCTURE_TYPE getStructureType(IStaxReader reader);

    protected abstract HeaderBean processHeader(IStaxReader reader);

    protected void processNode(IStaxReader reader, SdmxBeans beans, SDMX_STRUCTURE_TYPE... structureTypeFilter) {
        SDMX_STRUCTURE_TYPE structureType = getStructureType(reader);
        // An empty filter means no filtering. Example: with the filter CODE_LIST and DSD, a
        // CONCEPT_SCHEME container is skipped through its end tag and never reaches an engine.
        if (structureTypeFilter.length > 0 && !Arrays.asList(structureTypeFilter).contains(structureType)) {
            reader.skipToEndNode(reader.getElementName());
            return;
        }
        StaxMaintainableReaderEngine<?> engine = readerEngines.get(structureType);
        if (engine == null) {
            // A type with no registered engine fails, and the message names the type and the
            // subclass's schema version.
            throw new SdmxSemmanticException("No reader engine for " + structureType + " in SDMX " + getOutputVersion());
        }
        // Results from several containers of one type merge into one HashSet, so among beans equal
        // by type, agency, id and version the first one added stays. The set is created even when
        // the engine returns none.
        beans.getMaintainables().computeIfAbsent(structureType, type -> new HashSet<>()).addAll(engine.processSDMX(reader));
    }
}
