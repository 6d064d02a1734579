/*
 * Reads an Annotations element into AnnotationBean records added to a mutable bean. Each child
 * must be Annotation. Inside it, AnnotationText children are collected by locale through
 * StaxStructureUtil.getText, and any other child's text is stored under its element name; of
 * these, only AnnotationTitle, AnnotationType and AnnotationURL are used.
 */
package io.sdmx.format.ml.engine.structure.reader.v21.util;

import io.sdmx.api.sdmx.model.beans.base.AnnotationBean;
import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.util.StaxStructureUtil;

import java.util.HashMap;
import java.util.Map;

public class StaxAnnotableUtil {

	/**
	 * Leaves the reader on the Annotations end tag.
	 */
	public static void processAnnotations(NameableMutableBean bean, IStaxReader reader) {
		while (reader.moveNextNode() && reader.isStartElement()) {
			if (!reader.getElementName().equals("Annotation")) {
				// Throws, and the message gives the path of the stray element, ending in its name.
				StaxStructureUtil.throwUnexpectedNodeException(reader);
			}
			Map<String, String> fields = new HashMap<>();
			Map<String, String> texts = new HashMap<>();
			while (reader.moveNextNode() && reader.isStartElement()) {
				if (reader.getElementName().equals("AnnotationText")) {
					Map.Entry<String, String> text = StaxStructureUtil.getText(reader);
					// A second text in the same locale replaces the first.
					texts.put(text.getKey(), text.getValue());
				} else {
					fields.put(reader.getElementName(), reader.getElementText());
				}
			}
			// Missing fields stay null. Example: AnnotationTitle T and one AnnotationText with
			// lang de and text Notiz give title T, type and url null, and texts {de=Notiz}.
			bean.addAnnotation(new AnnotationBean(fields.get("AnnotationTitle"), fields.get("AnnotationType"),
					fields.get("AnnotationURL"), Map.copyOf(texts)));
		}
	}
}
