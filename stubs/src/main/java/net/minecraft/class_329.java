// Stand-in for Minecraft: the in-game HUD; its action bar prints as "hud: <text>".
package net.minecraft;

import java.io.PrintStream;

public class class_329 {
    private final PrintStream out;

    public class_329(PrintStream out) {
        this.out = out;
    }

    public void method_1758(class_2561 message, boolean tinted) {
        out.println("hud: " + message);
    }
}
