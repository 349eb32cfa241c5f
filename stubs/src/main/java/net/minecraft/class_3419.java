// Stand-in for Minecraft: sound categories (the players' one).
package net.minecraft;

public enum class_3419 {
    field_15248;

    @Override
    public String toString() {
        return "players";
    }
}
