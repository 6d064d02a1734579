/*
 * Mutable nameable bean: setters for id and uri over the base fields, with the no-argument base
 * constructor providing modifiable names and annotations for the default add methods.
 */
package io.sdmx.im.mutable.base;

import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;
import io.sdmx.im.beans.base.NameableBeanImpl;

public class NameableMutableBeanImpl extends NameableBeanImpl implements NameableMutableBean {

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void setUri(String uri) {
		this.uri = uri;
	}
}
