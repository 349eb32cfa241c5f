// Stand-in for Minecraft: a player on the client, with a name and a position.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_742 {
    private final String name;
    public double x;
    public double y;
    public double z;

    public class_742(String name) {
        this.name = name;
    }

    /** The same for the same name, as an offline-mode UUID. */
    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public float method_5739(class_742 other) {
        return (float) Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    /** Prints "sound: <id> <category> <volume> <pitch>". */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        class_310.method_1551().out.println("sound: " + sound.method_14833() + " " + category + " " + volume + " " + pitch);
    }
}
