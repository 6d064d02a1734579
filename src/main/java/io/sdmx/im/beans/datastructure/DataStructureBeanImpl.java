/*
 * Immutable data structure definition built from a frozen nameable part, an agency, a version and
 * a component list; its structure type is always DSD.
 */
package io.sdmx.im.beans.datastructure;

import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.beans.base.NameableBean;
import io.sdmx.api.sdmx.model.beans.datastructure.ComponentBean;
import io.sdmx.api.sdmx.model.beans.datastructure.DataStructureBean;
import io.sdmx.im.beans.base.MaintainableBeanImpl;

import java.util.List;

public class DataStructureBeanImpl extends MaintainableBeanImpl implements DataStructureBean {

	private final List<ComponentBean> components;

	public DataStructureBeanImpl(NameableBean bean, String agencyId, String version, List<ComponentBean> components) {
		super(bean, SDMX_STRUCTURE_TYPE.DSD, agencyId, version);
		// List.copyOf detaches the components from the caller's list and rejects null elements.
		this.components = List.copyOf(components);
	}

	@Override
	public List<ComponentBean> getComponents() {
		return components;
	}
}
