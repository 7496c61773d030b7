// Stand-in for Minecraft's game client: not part of the mod.
package net.minecraft;

public class class_310 {

    /** The player, null while no world is loaded. */
    public class_1657 field_1724;
}
