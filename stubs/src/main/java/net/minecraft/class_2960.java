// Stand-in for Minecraft: an identifier in the minecraft namespace.
package net.minecraft;

public class class_2960 {
    private final String path;

    public class_2960(String path) {
        this.path = path;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return "minecraft:" + path;
    }
}
