/*
 * Immutable record of one annotation: title, type, URL and localised texts keyed by locale.
 */
package io.sdmx.api.sdmx.model.beans.base;

import java.util.Map;

public record AnnotationBean(String title, String type, String url, Map<String, String> texts) {
}
