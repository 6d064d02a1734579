/*
 * Cursor-style XML pull reader that stops on element start and end tags. The name, attributes and
 * text refer to the element under the cursor, and getXMLPath reports where the cursor is, for use
 * in error messages.
 */
package io.sdmx.api.xml;

import java.util.Map;

public interface IStaxReader {

	/**
	 * Moves to the next start or end element; false at the end of the document.
	 */
	boolean moveNextNode();

	boolean isStartElement();

	String getElementName();

	Map<String, String> getAttributes();

	/**
	 * Reads the text of the current start element and leaves the reader on its end tag.
	 */
	String getElementText();

	String getXMLPath();

	/**
	 * Moves forward until the cursor is on an end tag with this name; readers use it to discard an
	 * element they do not read.
	 */
	void skipToEndNode(String elementName);
}
