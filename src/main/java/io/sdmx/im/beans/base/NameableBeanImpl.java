/*
 * Base bean for identified structures, used in two modes. The protected no-argument constructor
 * starts with modifiable names and annotations for the mutable subclass to fill. The copy
 * constructor takes unmodifiable snapshots of another bean, and the immutable beans use it.
 */
package io.sdmx.im.beans.base;

import io.sdmx.api.sdmx.model.beans.base.AnnotationBean;
import io.sdmx.api.sdmx.model.beans.base.NameableBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NameableBeanImpl implements NameableBean {

	protected String id;
	protected String uri;
	protected Map<String, String> names = new HashMap<>();
	protected List<AnnotationBean> annotations = new ArrayList<>();

	protected NameableBeanImpl() {
	}

	public NameableBeanImpl(NameableBean bean) {
		id = bean.getId();
		uri = bean.getUri();
		// Map.copyOf and List.copyOf reject null keys, values and elements with
		// NullPointerException, and later changes to the source are not seen.
		names = Map.copyOf(bean.getNames());
		annotations = List.copyOf(bean.getAnnotations());
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getUri() {
		return uri;
	}

	@Override
	public Map<String, String> getNames() {
		return names;
	}

	@Override
	public List<AnnotationBean> getAnnotations() {
		return annotations;
	}
}
