/*
 * Contract for an engine that reads maintainables of type T from the reader's current position and
 * returns them as a set.
 */
package io.sdmx.format.ml.api.engine;

import io.sdmx.api.sdmx.model.beans.base.MaintainableBean;
import io.sdmx.api.xml.IStaxReader;

import java.util.Set;

public interface StaxMaintainableReaderEngine<T extends MaintainableBean> {

	Set<T> processSDMX(IStaxReader reader);
}
