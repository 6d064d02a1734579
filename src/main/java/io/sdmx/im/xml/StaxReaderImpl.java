/*
 * Implements IStaxReader over a StAX XMLStreamReader, exposing only start and end tags and
 * tracking the path of open elements for error messages. The path grows when a start tag is
 * reached and shrinks on the move after an end tag, so while the cursor sits on an end tag the
 * path still ends with that element. StAX failures are rethrown as SdmxSemmanticException carrying
 * the StAX message.
 */
package io.sdmx.im.xml;

import io.sdmx.api.exception.SdmxSemmanticException;
import io.sdmx.api.xml.IStaxReader;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class StaxReaderImpl implements IStaxReader {

	private final XMLStreamReader reader;
	/**
	 * Names of open elements from the root down. For <S><Header/><Foo/></S> it holds S, then S
	 * Header, still S Header on Header's end tag, then S Foo.
	 */
	private final Deque<String> path = new ArrayDeque<>();

	public StaxReaderImpl(InputStream inputStream) {
		try {
			reader = XMLInputFactory.newInstance().createXMLStreamReader(inputStream);
		} catch (XMLStreamException e) {
			throw new SdmxSemmanticException(e.getMessage());
		}
	}

	@Override
	public boolean moveNextNode() {
		try {
			// The previous move stopped on an end tag, and its element is closed only now, so
			// getXMLPath on an end tag still names it.
			if (reader.isEndElement()) {
				path.removeLast();
			}
			// Text, comments and other events are passed over; false means the document is
			// exhausted.
			while (reader.hasNext()) {
				reader.next();
				if (reader.isStartElement()) {
					path.addLast(reader.getLocalName());
				}
				if (reader.isStartElement() || reader.isEndElement()) {
					return true;
				}
			}
			return false;
		} catch (XMLStreamException e) {
			throw new SdmxSemmanticException(e.getMessage());
		}
	}

	@Override
	public boolean isStartElement() {
		return reader.isStartElement();
	}

	@Override
	public String getElementName() {
		return reader.getLocalName();
	}

	@Override
	public Map<String, String> getAttributes() {
		Map<String, String> attributes = new HashMap<>();
		// Keys are local names, so xml:lang is stored as lang, and the map is built fresh on every
		// call; StAX throws IllegalStateException when attributes are read away from a start tag.
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			attributes.put(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
		}
		return attributes;
	}

	@Override
	public String getElementText() {
		try {
			// StAX leaves the cursor on the matching end tag, and the next moveNextNode pops it
			// from the path.
			return reader.getElementText();
		} catch (XMLStreamException e) {
			throw new SdmxSemmanticException(e.getMessage());
		}
	}

	@Override
	public String getXMLPath() {
		return "/" + String.join("/", path);
	}

	@Override
	public void skipToEndNode(String elementName) {
		// Stops at the first end tag with this name, which may be the current node, or at the end
		// of the document.
		while (!(reader.isEndElement() && elementName.equals(reader.getLocalName())) && moveNextNode()) {
			// skip
		}
	}
}
