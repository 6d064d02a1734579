/*
 * Static registry of resettable singletons. Engines register when first built, and
 * destroyInstances resets each one and empties the list, so a rebuilt engine registers again.
 */
package io.sdmx.utils.core.application;

import io.sdmx.api.singleton.IFusionSingleton;

import java.util.ArrayList;
import java.util.List;

public class FusionBeanStore {

	private static final List<IFusionSingleton> INSTANCES = new ArrayList<>();

	public static void registerInstance(IFusionSingleton instance) {
		INSTANCES.add(instance);
	}

	public static void destroyInstances() {
		for (IFusionSingleton instance : INSTANCES) {
			instance.destroyInstance();
		}
		INSTANCES.clear();
	}
}
