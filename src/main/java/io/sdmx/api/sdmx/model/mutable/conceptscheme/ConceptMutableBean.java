/*
 * Marker for mutable concepts; it adds nothing to NameableMutableBean.
 */
package io.sdmx.api.sdmx.model.mutable.conceptscheme;

import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;

public interface ConceptMutableBean extends NameableMutableBean {
}
