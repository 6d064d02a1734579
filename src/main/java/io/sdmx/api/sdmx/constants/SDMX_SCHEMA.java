/*
 * Schema versions a structure reader reports; the reader names it in its no-engine error message.
 */
package io.sdmx.api.sdmx.constants;

public enum SDMX_SCHEMA {
	VERSION_ONE
}
