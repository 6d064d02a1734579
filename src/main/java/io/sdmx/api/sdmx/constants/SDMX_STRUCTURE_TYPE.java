/*
 * Kinds of maintainable structure, each with a display label returned by getType; the declaration
 * order also fixes EnumMap key order.
 */
package io.sdmx.api.sdmx.constants;

public enum SDMX_STRUCTURE_TYPE {
	AGENCY_SCHEME("Agency Scheme"),
	CODE_LIST("Code List"),
	CONCEPT_SCHEME("Concept Scheme"),
	DSD("Data Structure Definition");

	private final String type;

	SDMX_STRUCTURE_TYPE(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
