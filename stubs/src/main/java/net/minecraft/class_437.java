// Stand-in for Minecraft: a screen with a title and widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    private final class_2561 title;
    public final List<class_339> children = new ArrayList<>();
    public class_339 focused;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Sizes the screen, hands it the client's font and builds its widgets anew. */
    public void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_48265(class_339 widget) {
        focused = widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : children) {
            widget.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /**
     * Draws nothing, unlike Minecraft's background.
     */
    public void method_25420(class_332 context) {
    }

    public class_2561 method_25440() {
        return title;
    }

    /**
     * Always false here; Minecraft's Screen closes itself on Escape and handles Tab focus moves.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
