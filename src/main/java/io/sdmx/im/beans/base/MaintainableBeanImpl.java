/*
 * Immutable maintainable: the copied nameable fields plus structure type, agency and version.
 * Identity rests on structure type, agency id, id and version, compared against any
 * MaintainableBean, so names, uri and annotations never affect equality or hashing.
 */
package io.sdmx.im.beans.base;

import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.beans.base.MaintainableBean;
import io.sdmx.api.sdmx.model.beans.base.NameableBean;

import java.util.Objects;

public class MaintainableBeanImpl extends NameableBeanImpl implements MaintainableBean {

	private final SDMX_STRUCTURE_TYPE structureType;
	private final String agencyId;
	private final String version;

	public MaintainableBeanImpl(NameableBean bean, SDMX_STRUCTURE_TYPE structureType, String agencyId, String version) {
		super(bean);
		this.structureType = structureType;
		this.agencyId = agencyId;
		this.version = version;
	}

	@Override
	public SDMX_STRUCTURE_TYPE getStructureType() {
		return structureType;
	}

	@Override
	public String getAgencyId() {
		return agencyId;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public boolean equals(Object obj) {
		// A null agency or version matches only null. Example: CODE_LIST X C with version 1.0
		// equals another CODE_LIST X C 1.0 with different names, but not a CONCEPT_SCHEME X C 1.0.
		return obj instanceof MaintainableBean other && structureType == other.getStructureType() && Objects.equals(agencyId, other.getAgencyId())
				&& Objects.equals(id, other.getId()) && Objects.equals(version, other.getVersion());
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields as equals, so equal beans collide in a HashSet and only one
		// is kept.
		return Objects.hash(structureType, agencyId, id, version);
	}
}
