/*
 * Contract for lazily built singletons registered with FusionBeanStore, which calls
 * destroyInstance to reset them.
 */
package io.sdmx.api.singleton;

public interface IFusionSingleton {

	void destroyInstance();
}
