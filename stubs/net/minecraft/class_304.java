// Stand-in for Minecraft's key binding: not part of the mod.
package net.minecraft;

public class class_304 {

    private final int keyCode;
    private int presses;

    public class_304(String translationKey, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    /** True once for each press not yet taken. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** Host side: the GLFW key code. */
    public int keyCode() {
        return keyCode;
    }

    /** Host side: the key is pressed once. */
    public void press() {
        presses++;
    }

    public static class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
