/*
 * Nameable structure that is owned by an agency, versioned, and tagged with its structure type.
 */
package io.sdmx.api.sdmx.model.beans.base;

import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;

/**
 * Two maintainables are equal when their structure type, agency id, id and version are.
 */
public interface MaintainableBean extends NameableBean {

	SDMX_STRUCTURE_TYPE getStructureType();

	String getAgencyId();

	String getVersion();
}
