/*
 * Builder for agency schemes: an item scheme builder fixed to AGENCY_SCHEME that accepts agency
 * items.
 */
package io.sdmx.im.mutable.base;

import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.mutable.base.AgencyMutableBean;

public class AgencySchemeMutableBeanImpl extends ItemSchemeMutableBeanImpl<AgencyMutableBean> {

	public AgencySchemeMutableBeanImpl() {
		super(SDMX_STRUCTURE_TYPE.AGENCY_SCHEME);
	}
}
