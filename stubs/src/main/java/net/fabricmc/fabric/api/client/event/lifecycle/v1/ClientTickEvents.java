// Stand-in for Fabric API: the event the client fires at the end of each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public static final class Event {
        /** Kept in registration order; the client runs each one with itself after every tick. */
        public final List<EndTick> callbacks = new ArrayList<>();

        public void register(EndTick callback) {
            callbacks.add(callback);
        }
    }
}
