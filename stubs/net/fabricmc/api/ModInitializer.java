// Stand-in for the Fabric loader's main entrypoint type, which cannot be had here.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
