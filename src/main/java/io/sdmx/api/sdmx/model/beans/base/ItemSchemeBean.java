/*
 * Maintainable that also carries an ordered list of nameable items, such as codes or concepts.
 */
package io.sdmx.api.sdmx.model.beans.base;

import java.util.List;

public interface ItemSchemeBean extends MaintainableBean {

	List<NameableBean> getItems();
}
