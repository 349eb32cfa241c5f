// Stand-in for Minecraft: a text, a string with a colour and appended texts that inherit it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String text;
    private class_124 color;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public class_2561 method_27692(class_124 color) {
        this.color = color;
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        return render(null, false);
    }

    /** The text with each coloured part behind its colour in brackets: [GRAY]Alert enabled: [GREEN]ON. */
    @Override
    public String toString() {
        return render(null, true);
    }

    private String render(class_124 inherited, boolean tagged) {
        class_124 own = color == null ? inherited : color;
        StringBuilder out = new StringBuilder(tagged && own != null ? "[" + own + "]" : "").append(text);
        for (class_2561 sibling : siblings) {
            out.append(sibling.render(own, tagged));
        }
        return out.toString();
    }
}
