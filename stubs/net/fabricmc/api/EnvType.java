// Stand-in for Fabric Loader: not part of the mod.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
