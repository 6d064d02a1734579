/*
 * Marker type for item schemes of agencies; it adds nothing to ItemSchemeBean.
 */
package io.sdmx.api.sdmx.model.beans.base;

public interface AgencySchemeBean extends ItemSchemeBean {
}
