// Stand-in for Minecraft: the client, with its player, world, HUD, options, connection and screen.
package net.minecraft;

import java.io.PrintStream;

public class class_310 {
    private static class_310 instance;
    /** Where the HUD, sounds and rendered screens print. */
    public final PrintStream out;
    public class_742 field_1724;
    public class_638 field_1687;
    public final class_329 field_1705;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public class_634 connection;

    public class_310(PrintStream out) {
        this.out = out;
        this.field_1705 = new class_329(out);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Opens the screen at 427 x 240 (an 854 x 480 window at scale 2), or closes it with null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 427, 240);
        }
    }

    public class_634 method_1562() {
        return connection;
    }
}
