// Stand-in for Minecraft: keyboard keys by GLFW key code.
package net.minecraft;

import java.util.Map;

public class class_3675 {
    private static final Map<Integer, String> NAMES = Map.of(
            340, "Left Shift", 341, "Left Control", 344, "Right Shift", 345, "Right Control");

    public static class_306 method_15985(int keyCode, int scanCode) {
        return new class_306(keyCode);
    }

    public enum class_307 {
        field_1668
    }

    public static class class_306 {
        private final int code;

        private class_306(int code) {
            this.code = code;
        }

        public int method_1444() {
            return code;
        }

        /** Digits and letters are named by themselves (GLFW uses their ASCII codes). */
        public class_2561 method_27445() {
            return class_2561.method_43470(code >= 48 && code <= 90 ? String.valueOf((char) code) : NAMES.getOrDefault(code, "Key " + code));
        }
    }
}
