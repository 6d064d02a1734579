/*
 * Builds a single agency scheme from a stream of Agency elements and exposes the reader as a
 * lazily created shared instance registered with FusionBeanStore. processSDMX walks the stream and
 * gives each Agency element to processAgencies. processAgencies reads sibling agencies through
 * analyseAgency, which fills one agency bean from its attributes and child elements. All three
 * methods advance the same reader, so each relies on where the previous one left it.
 */
package io.sdmx.format.ml.engine.structure.reader.v1.orgscheme;

import io.sdmx.api.sdmx.model.beans.base.AgencySchemeBean;
import io.sdmx.api.sdmx.model.mutable.base.AgencyMutableBean;
import io.sdmx.api.singleton.IFusionSingleton;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.api.engine.StaxMaintainableReaderEngine;
import io.sdmx.format.ml.engine.structure.reader.v20.util.StaxIdentifiableUtilV2;
import io.sdmx.format.ml.util.StaxStructureUtil;
import io.sdmx.im.mutable.base.AgencyMutableBeanImpl;
import io.sdmx.im.mutable.base.AgencySchemeMutableBeanImpl;
import io.sdmx.utils.core.application.FusionBeanStore;

import java.util.HashSet;
import java.util.Set;

public class StaxAgencySchemeReaderEngineV1 implements StaxMaintainableReaderEngine<AgencySchemeBean>, IFusionSingleton {

    /**
     * Null until getInstance first runs, and null again after destroyInstance.
     */
    private static StaxAgencySchemeReaderEngineV1 INSTANCE = null;

    private StaxAgencySchemeReaderEngineV1() {
        //do nothing here
    }

    /**
     * getInstance
     *
     * @return Instance of the class
     */
    public static StaxAgencySchemeReaderEngineV1 getInstance() {
        // The first call, and the first call after destroyInstance, builds and registers the
        // instance; later calls return the same object without registering it again.
        if (null == INSTANCE) {
            INSTANCE = new StaxAgencySchemeReaderEngineV1();
            FusionBeanStore.registerInstance(INSTANCE);
        }
        return INSTANCE;
    }

    @Override
    public void destroyInstance() {
        // With the field cleared, the next getInstance builds and registers a new instance.
        INSTANCE = null;
    }

    @Override
    public Set<AgencySchemeBean> processSDMX(final IStaxReader reader) {

        final Set<AgencySchemeBean> returnSet = new HashSet<>();
        while (reader.moveNextNode()) {
            String nodeName = reader.getElementName();
            if (reader.isStartElement()) {
                // A new scheme with the fixed identity AGENCIES, SDMX, 1.0 and an English name is
                // built for every start element, before its name is checked.
                AgencySchemeMutableBeanImpl bean = new AgencySchemeMutableBeanImpl();
                bean.setId("AGENCIES");
                bean.setAgencyId("SDMX");
                bean.setVersion("1.0");
                bean.addName("en", "SDMX Agency Scheme");
                if (nodeName.equals("Agency")) {
                    // Every sibling Agency read from this point becomes an item of this one
                    // scheme, and only its immutable copy goes into the result.
                    Set<AgencyMutableBean> agencies = processAgencies(reader);
                    for (AgencyMutableBean agencyMutableBean : agencies) {
                        bean.addItem(agencyMutableBean);
                    }
                    returnSet.add(bean.getImmutableInstance());
                } else {
                    StaxStructureUtil.throwUnexpectedNodeException(reader);

                }
            }
            // This check runs for start and end nodes alike, so reaching any node named Agencies
            // ends the loop.
            if (reader.getElementName().equals("Agencies")) {
                //we're at the end tag of the store, we're done
                break;
            }
        }

        return returnSet;
    }

    private Set<AgencyMutableBean> processAgencies(final IStaxReader reader) {

        HashSet<AgencyMutableBean> retSet = new HashSet<AgencyMutableBean>();
        // analyseAgency returns with the reader on a non-start node, and moveNextNode steps past
        // it, so the loop reads another agency only if that step lands on a start element.
        while (reader.isStartElement()) {
            retSet.add(analyseAgency(reader, new AgencyMutableBeanImpl()));
            reader.moveNextNode();
        }

        return retSet;
    }

    private AgencyMutableBean analyseAgency(final IStaxReader reader, final AgencyMutableBean agency) {
        // Attributes of the Agency element are read here, before the loop visits its children.
        StaxIdentifiableUtilV2.processBean(agency, reader);
        // Name text becomes a name of the agency, and contact elements are skipped through to
        // their end tag so their children never reach this loop; any other child element is simply
        // stepped over.
        while (reader.isStartElement()) {
            if (reader.getElementName().equals("Name")) {
                agency.addName(StaxStructureUtil.getText(reader));
            }
            if (reader.getElementName().equals("MaintenanceContact") || reader.getElementName().equals("CollectorContact")
                    || reader.getElementName().equals("DisseminatorContact") || reader.getElementName().equals("ReporterContact")
                    || reader.getElementName().equals("OtherContact")) {
                //we don't currently support contacts
                reader.skipToEndNode(reader.getElementName());
            }


            reader.moveNextNode();
        }
        return agency;
    }


}
