/*
 * Marker type for code lists; their items come from ItemSchemeBean.
 */
package io.sdmx.api.sdmx.model.beans.codelist;

import io.sdmx.api.sdmx.model.beans.base.ItemSchemeBean;

public interface CodelistBean extends ItemSchemeBean {
}
