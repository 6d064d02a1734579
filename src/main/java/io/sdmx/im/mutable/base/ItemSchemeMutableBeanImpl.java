/*
 * Builder for item schemes. Id, uri, names and annotations come from the nameable base, while
 * agency, version and items are set here. getImmutableInstance freezes everything into an
 * ItemSchemeBeanImpl of the type fixed at construction.
 */
package io.sdmx.im.mutable.base;

import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;
import io.sdmx.im.beans.base.ItemSchemeBeanImpl;

import java.util.ArrayList;
import java.util.List;

public class ItemSchemeMutableBeanImpl<I extends NameableMutableBean> extends NameableMutableBeanImpl {

	private final SDMX_STRUCTURE_TYPE structureType;
	private String agencyId;
	private String version;
	/**
	 * Items keep insertion order, which becomes the order of the frozen scheme's items.
	 */
	private final List<I> items = new ArrayList<>();

	public ItemSchemeMutableBeanImpl(SDMX_STRUCTURE_TYPE structureType) {
		this.structureType = structureType;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void addItem(I item) {
		items.add(item);
	}

	public ItemSchemeBeanImpl getImmutableInstance() {
		// Each call makes a new, independent snapshot; agency and version are null if never set,
		// and later additions do not reach earlier snapshots.
		return new ItemSchemeBeanImpl(this, structureType, agencyId, version, items);
	}
}
