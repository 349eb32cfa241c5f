// Stand-in for Minecraft: a key binding, counting the presses of the key it is bound to.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
    /** Every registered binding; a new game start clears it. */
    public static final List<class_304> ALL = new ArrayList<>();
    /** Which binding a key code presses: set when a binding is made, and rebuilt only by method_1426. */
    public static final Map<Integer, class_304> BY_KEY = new HashMap<>();
    /** Read through KeyBindingHelper.getBoundKeyOf, as Fabric API does. */
    public class_3675.class_306 boundKey;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.boundKey = class_3675.method_15985(code, 0);
        BY_KEY.put(code, this);
    }

    /** Counts one press for the binding that the key is mapped to, if any. */
    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = BY_KEY.get(key.method_1444());
        if (binding != null) {
            binding.timesPressed++;
        }
    }

    /** Maps each registered binding's bound key to it again; a later binding wins a shared key. */
    public static void method_1426() {
        BY_KEY.clear();
        for (class_304 binding : ALL) {
            BY_KEY.put(binding.boundKey.method_1444(), binding);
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
