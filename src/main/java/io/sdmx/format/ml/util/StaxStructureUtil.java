/*
 * Shared helpers for structure readers: raising the unexpected-node error with the cursor's path,
 * reading a localised text element, and fetching an attribute that may be required.
 */
package io.sdmx.format.ml.util;

import io.sdmx.api.exception.SdmxSemmanticException;
import io.sdmx.api.xml.IStaxReader;

import java.util.Map;

public class StaxStructureUtil {

	public static void throwUnexpectedNodeException(IStaxReader reader) {
		// Always throws; for example, Unexpected node : /S/Foo when the cursor is on Foo under
		// root S.
		throw new SdmxSemmanticException("Unexpected node : " + reader.getXMLPath());
	}

	/**
	 * Reads xml:lang ("en" when absent) and text, and leaves the reader on the end tag.
	 */
	public static Map.Entry<String, String> getText(IStaxReader reader) {
		// StaxReaderImpl keys attributes by local name, so xml:lang is found under lang.
		String locale = reader.getAttributes().getOrDefault("lang", "en");
		return Map.entry(locale, reader.getElementText());
	}

	public static String getAttribute(Map<String, String> attributes, String name, boolean required) {
		String value = attributes.get(name);
		// Only an absent attribute counts as missing; an optional one returns null.
		if (value == null && required) {
			throw new SdmxSemmanticException("Missing required attribute : " + name);
		}
		return value;
	}
}
