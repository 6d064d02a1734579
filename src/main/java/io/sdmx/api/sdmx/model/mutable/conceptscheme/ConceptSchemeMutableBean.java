/*
 * Builder for a concept scheme: set id, names, agency and version, add concepts, then call
 * getImmutableInstance to freeze a ConceptSchemeBean snapshot.
 */
package io.sdmx.api.sdmx.model.mutable.conceptscheme;

import io.sdmx.api.sdmx.model.beans.conceptscheme.ConceptSchemeBean;
import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;

public interface ConceptSchemeMutableBean extends NameableMutableBean {

	void setAgencyId(String agencyId);

	void setVersion(String version);

	void addItem(ConceptMutableBean concept);

	ConceptSchemeBean getImmutableInstance();
}
