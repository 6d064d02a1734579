/*
 * Concept scheme builder: the item scheme builder fixed to CONCEPT_SCHEME and typed to concepts,
 * whose inherited setters, addItem and getImmutableInstance fulfil ConceptSchemeMutableBean.
 */
package io.sdmx.im.mutable.conceptscheme;

import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.mutable.conceptscheme.ConceptMutableBean;
import io.sdmx.api.sdmx.model.mutable.conceptscheme.ConceptSchemeMutableBean;
import io.sdmx.im.mutable.base.ItemSchemeMutableBeanImpl;

public class ConceptSchemeMutableBeanImpl extends ItemSchemeMutableBeanImpl<ConceptMutableBean> implements ConceptSchemeMutableBean {

	public ConceptSchemeMutableBeanImpl() {
		super(SDMX_STRUCTURE_TYPE.CONCEPT_SCHEME);
	}
}
