/*
 * Marker for mutable agency items; it adds nothing to NameableMutableBean.
 */
package io.sdmx.api.sdmx.model.mutable.base;

public interface AgencyMutableBean extends NameableMutableBean {
}
