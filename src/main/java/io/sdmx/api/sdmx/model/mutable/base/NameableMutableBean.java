/*
 * Writable extension of NameableBean. The default add methods write straight into the collections
 * returned by getNames and getAnnotations, so an implementation must return modifiable collections
 * from those getters for them to work.
 */
package io.sdmx.api.sdmx.model.mutable.base;

import io.sdmx.api.sdmx.model.beans.base.AnnotationBean;
import io.sdmx.api.sdmx.model.beans.base.NameableBean;

import java.util.Map;

public interface NameableMutableBean extends NameableBean {

	void setId(String id);

	void setUri(String uri);

	default void addName(String locale, String name) {
		// Map.put semantics apply: a repeated locale replaces the earlier name.
		getNames().put(locale, name);
	}

	default void addName(Map.Entry<String, String> name) {
		addName(name.getKey(), name.getValue());
	}

	default void addAnnotation(AnnotationBean annotation) {
		getAnnotations().add(annotation);
	}
}
