// Stand-in for Minecraft: a one-line text field; drawn as "  field: <text>".
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(message);
    }

    /**
     * Stores as given; Minecraft's cuts to its max length.
     */
    public void method_1852(String text) {
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(null, class_2561.method_43470("  field: " + text), 0, 0, 0, false);
    }
}
