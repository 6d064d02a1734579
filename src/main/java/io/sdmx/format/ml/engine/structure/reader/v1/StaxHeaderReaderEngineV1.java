/*
 * Reads a version 1 message header into a HeaderBean. The children ID, Test and Prepared
 * contribute their text. Any other child contributes its id attribute under its own name, and only
 * Sender and Receiver are kept. A missing child leaves its field null, and Test becomes false
 * unless its text is true in any letter case.
 */
package io.sdmx.format.ml.engine.structure.reader.v1;

import io.sdmx.api.sdmx.model.header.HeaderBean;
import io.sdmx.api.xml.IStaxReader;

import java.util.HashMap;
import java.util.Map;

public class StaxHeaderReaderEngineV1 {
	
	// Leaves the reader on the Header end tag.
	public static HeaderBean readHeader(IStaxReader reader){
		Map<String,String> values=new HashMap<>();
		while(reader.moveNextNode() && reader.isStartElement()){
			String nodeName=reader.getElementName();
			if(nodeName.equals("ID") || nodeName.equals("Test") || nodeName.equals("Prepared")){
				values.put(nodeName, reader.getElementText());
			}
			else{
				// Sender and Receiver keep only their id attribute; skipping to the end tag drops
				// any nested content, so the loop resumes at the next sibling.
				values.put(nodeName, reader.getAttributes().get("id"));
				reader.skipToEndNode(nodeName);
			}
		}
		
		return new HeaderBean(values.get("ID"), Boolean.parseBoolean(values.get("Test")), values.get("Prepared"),
				values.get("Sender"), values.get("Receiver"));
	}
}
