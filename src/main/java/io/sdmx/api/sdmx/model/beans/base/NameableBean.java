/*
 * Read view of an identified structure: id, optional URI, names keyed by locale, and annotations.
 */
package io.sdmx.api.sdmx.model.beans.base;

import java.util.List;
import java.util.Map;

public interface NameableBean {

	String getId();

	String getUri();

	Map<String, String> getNames();

	List<AnnotationBean> getAnnotations();
}
