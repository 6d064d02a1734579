/*
 * Immutable item scheme that serves as the bean for code lists, concept schemes and agency schemes
 * alike; the structure type passed in tells them apart. The constructor freezes each item into a
 * NameableBeanImpl, so items keep id, uri, names and annotations but lose their mutable subtype.
 */
package io.sdmx.im.beans.base;

import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.beans.base.AgencySchemeBean;
import io.sdmx.api.sdmx.model.beans.base.NameableBean;
import io.sdmx.api.sdmx.model.beans.codelist.CodelistBean;
import io.sdmx.api.sdmx.model.beans.conceptscheme.ConceptSchemeBean;

import java.util.List;

public class ItemSchemeBeanImpl extends MaintainableBeanImpl implements AgencySchemeBean, CodelistBean, ConceptSchemeBean {

	private final List<NameableBean> items;

	public ItemSchemeBeanImpl(NameableBean bean, SDMX_STRUCTURE_TYPE structureType, String agencyId, String version, List<? extends NameableBean> items) {
		super(bean, structureType, agencyId, version);
		// Stream.toList gives an unmodifiable list in the builder's order.
		this.items = items.stream().<NameableBean>map(NameableBeanImpl::new).toList();
	}

	@Override
	public List<NameableBean> getItems() {
		return items;
	}
}
