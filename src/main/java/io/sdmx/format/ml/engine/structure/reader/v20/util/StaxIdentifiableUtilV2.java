/*
 * Copies the id and uri attributes of the element under the cursor onto a mutable bean. A missing
 * id throws, and a missing uri stays null. It must be called while the cursor is on the start tag.
 */
package io.sdmx.format.ml.engine.structure.reader.v20.util;

import io.sdmx.api.sdmx.model.mutable.base.NameableMutableBean;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.util.StaxStructureUtil;

import java.util.Map;

public class StaxIdentifiableUtilV2 {

	public static void processBean(NameableMutableBean bean, IStaxReader reader) {
		Map<String, String> attributes = reader.getAttributes();
		bean.setId(StaxStructureUtil.getAttribute(attributes, "id", true));
		bean.setUri(StaxStructureUtil.getAttribute(attributes, "uri", false));
	}
}
