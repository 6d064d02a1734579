/*
 * Holds what one structure message yields: the header, null when none was read, and the
 * maintainables grouped by structure type.
 */
package io.sdmx.api.sdmx.model.beans;

import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.beans.base.MaintainableBean;
import io.sdmx.api.sdmx.model.header.HeaderBean;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

public class SdmxBeans {

	private HeaderBean header;
	/**
	 * EnumMap keys iterate in enum declaration order, so CODE_LIST comes before DSD whatever order
	 * the message uses; the getter hands out this live map and readers add to it in place.
	 */
	private final Map<SDMX_STRUCTURE_TYPE, Set<MaintainableBean>> maintainables = new EnumMap<>(SDMX_STRUCTURE_TYPE.class);

	public HeaderBean getHeader() {
		return header;
	}

	public void setHeader(HeaderBean header) {
		this.header = header;
	}

	public Map<SDMX_STRUCTURE_TYPE, Set<MaintainableBean>> getMaintainables() {
		return maintainables;
	}
}
