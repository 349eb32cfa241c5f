// Stand-in for Minecraft: a key binding, counting the presses of the key it is bound to.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** Every registered binding; a new game start clears it. */
    public static final List<class_304> ALL = new ArrayList<>();
    /** Read through KeyBindingHelper.getBoundKeyOf, as Fabric API does. */
    public class_3675.class_306 boundKey;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.boundKey = class_3675.method_15985(code, 0);
    }

    /** Counts one press for each binding bound to the key. */
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : ALL) {
            if (binding.boundKey.method_1444() == key.method_1444()) {
                binding.timesPressed++;
            }
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void method_1422(class_3675.class_306 key) {
        boundKey = key;
    }

    public class_2561 method_16007() {
        return boundKey.method_27445();
    }
}
