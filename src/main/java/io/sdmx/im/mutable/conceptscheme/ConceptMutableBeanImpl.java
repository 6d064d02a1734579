/*
 * Mutable concept; it adds nothing to NameableMutableBeanImpl.
 */
package io.sdmx.im.mutable.conceptscheme;

import io.sdmx.api.sdmx.model.mutable.conceptscheme.ConceptMutableBean;
import io.sdmx.im.mutable.base.NameableMutableBeanImpl;

public class ConceptMutableBeanImpl extends NameableMutableBeanImpl implements ConceptMutableBean {
}
