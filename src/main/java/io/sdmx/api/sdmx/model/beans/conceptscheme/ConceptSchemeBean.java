/*
 * Marker type for concept schemes; their items come from ItemSchemeBean.
 */
package io.sdmx.api.sdmx.model.beans.conceptscheme;

import io.sdmx.api.sdmx.model.beans.base.ItemSchemeBean;

public interface ConceptSchemeBean extends ItemSchemeBean {
}
