/*
 * Mutable agency item; it adds nothing to NameableMutableBeanImpl.
 */
package io.sdmx.im.mutable.base;

import io.sdmx.api.sdmx.model.mutable.base.AgencyMutableBean;

public class AgencyMutableBeanImpl extends NameableMutableBeanImpl implements AgencyMutableBean {
}
