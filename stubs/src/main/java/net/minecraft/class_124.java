// Stand-in for Minecraft: text colours.
package net.minecraft;

public enum class_124 {
    field_1061("RED"), field_1065("GOLD"), field_1054("YELLOW"), field_1060("GREEN"),
    field_1075("AQUA"), field_1076("LIGHT_PURPLE"), field_1068("WHITE"), field_1080("GRAY");

    private final String colorName;

    class_124(String colorName) {
        this.colorName = colorName;
    }

    /**
     * Names here; Minecraft's toString gives formatting codes.
     */
    @Override
    public String toString() {
        return colorName;
    }
}
