/*
 * Maintainable data structure definition that carries its list of components.
 */
package io.sdmx.api.sdmx.model.beans.datastructure;

import io.sdmx.api.sdmx.model.beans.base.MaintainableBean;

import java.util.List;

public interface DataStructureBean extends MaintainableBean {

	List<ComponentBean> getComponents();
}
