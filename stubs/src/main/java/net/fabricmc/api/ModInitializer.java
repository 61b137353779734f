/* Plain stand-in for Fabric's ModInitializer: the main entrypoint a mod hands the loader. */
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
