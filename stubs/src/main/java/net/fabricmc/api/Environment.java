// Stand-in for Fabric Loader: marks a class as meant for one side.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
