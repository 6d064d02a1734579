/*
 * Reads a run of maintainable elements of one kind from a stream reader into a set of immutable
 * beans. Subclasses supply the container and root element names and the conversion of one root
 * element into a bean. processSDMX is final, so every subclass shares the same loop, the same
 * rejection of unexpected start elements and the same duplicate check. processNameable lets a
 * subclass handle a name or annotations child with a name tag of its choosing.
 */
package io.sdmx.format.ml.engine.structure.reader.v21;

import io.sdmx.api.exception.SdmxSemmanticException;
import io.sdmx.api.sdmx.model.beans.base.MaintainableBean;
import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.api.engine.StaxMaintainableReaderEngine;
import io.sdmx.format.ml.engine.structure.reader.v21.util.StaxAnnotableUtil;
import io.sdmx.format.ml.util.StaxStructureUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * This class creates a Set of the right type of immutable objects and then returns them
 * @param <T> The Immutable Object type
 */
public abstract class AbstractStaxMaintainableReaderEngine<T extends MaintainableBean> implements StaxMaintainableReaderEngine<T> {

    @Override
    public final Set<T> processSDMX(final IStaxReader reader) {
        final Set<T> returnSet = new HashSet<>();
        while (reader.moveNextNode()) {
            String nodeName = reader.getElementName();
            if (reader.isStartElement()) {
                if (nodeName.equals(getRootNodeName())) {
                    T aBean = processMaintainable(reader);
                    // HashSet.add returns false when an equal bean is already present, so a
                    // repeated structure fails the whole read with a message giving its type,
                    // agency, id and version.
                    if (!returnSet.add(aBean)) {
                        throw new SdmxSemmanticException(new StringBuilder().append("Duplicate ").append(
                                aBean.getStructureType().getType()).append(" found in message. AgencyId=").append(aBean.getAgencyId())
                                .append(" Id=").append(aBean.getId()).append(" Version=").
                                        append(aBean.getVersion()).toString());
                    }
                } else {
                    StaxStructureUtil.throwUnexpectedNodeException(reader);
                }
            } else {

                // Only an end node named like the container stops the loop; other end nodes, such
                // as those closing each maintainable, are passed over.
                if (nodeName.equals(this.getContainerNodeName())) {
                    //we're at the end tag of the store, we're done
                    break;
                }
            }
        }
        return returnSet;

    }

    /**
     * Called with the reader on a start element whose name matches getRootNodeName; the returned
     * bean is what gets checked for duplicates.
     */
    protected abstract T processMaintainable(final IStaxReader reader);

    // Reads a name element or Annotations onto the bean; any other element throws.
    protected void processNameable(final NameableMutableBean bean, final IStaxReader reader, final String nameNode) {
        // The caller passes the name tag, so each structure type can use its own element name for
        // names.
        if (reader.getElementName().equals(nameNode)) {
            bean.addName(StaxStructureUtil.getText(reader));
        } else if (reader.getElementName().equals("Annotations")) {
            StaxAnnotableUtil.processAnnotations(bean, reader);
        } else {
            StaxStructureUtil.throwUnexpectedNodeException(reader);
        }
    }

    protected abstract String getContainerNodeName();

    protected abstract String getRootNodeName();

}
