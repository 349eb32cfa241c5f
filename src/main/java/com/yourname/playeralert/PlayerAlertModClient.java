/*
 * Watches other players each client tick and, while alerts are on, posts one colored chat line and
 * plays the chosen sound the first time each qualifying player comes within range. A player
 * qualifies when they are in the world's player list, also have a tab-list entry, are not the
 * local player, and their name does not look like a bot. The instance fields are shared state: the
 * tick handler reads them, while the two settings screens receive this instance and change them
 * through the public getters and setters. The key bindings are registered in onInitializeClient
 * before the tick handler that reads them.
 */
package com.yourname.playeralert;

import com.mojang.authlib.GameProfile;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3675;
import net.minecraft.class_640;
import net.minecraft.class_742;

@Environment(EnvType.CLIENT)
public class PlayerAlertModClient implements ClientModInitializer {
    /**
     * Paired by index with ALERT_COLOR_NAMES: nextColor wraps using this array's length and
     * getCurrentColorName reads the names array at the same index, so both arrays must keep the
     * same length and order.
     */
    private static final class_124[] ALERT_COLORS = new class_124[] {
            class_124.field_1061,
            class_124.field_1065,
            class_124.field_1054,
            class_124.field_1060,
            class_124.field_1075,
            class_124.field_1076,
            class_124.field_1068
    };
    private static final String[] ALERT_COLOR_NAMES = new String[] {
            "RED", "GOLD", "YELLOW", "GREEN", "AQUA", "LIGHT_PURPLE", "WHITE"
    };
    /**
     * Built once when the class loads; currentSoundIndex is a position in this sorted list.
     */
    private static final List<class_3414> AVAILABLE_SOUNDS = createSoundList();
    /**
     * UUIDs already announced and still in range; a player is announced only while absent from
     * this set, so each approach triggers one alert.
     */
    private final Set<UUID> knownNearbyPlayers = new HashSet<>();
    private int currentColorIndex = 0;
    private int currentSoundIndex = 0;
    private boolean alertEnabled = true;
    private class_304 openSettingsKey;
    private class_304 toggleAlertKey;

    @Override
    public void onInitializeClient() {
        openSettingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.playeralert.open_settings",
                class_3675.class_307.field_1668,
                79,
                "category.playeralert"));
        toggleAlertKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.playeralert.toggle_alert",
                class_3675.class_307.field_1668,
                80,
                "category.playeralert"));

        // Runs after every client tick; key presses are handled before the enabled check, so the
        // toggle key still works while alerts are off.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no local player or world there is nothing to scan, and clearing the set means
            // everyone already in range is announced again after joining a world.
            if (client.field_1724 == null || client.field_1687 == null) {
                knownNearbyPlayers.clear();
                return;
            }

            if (openSettingsKey.method_1436()) {
                client.method_1507(new PlayerAlertSettingsScreen(this));
            }
            if (toggleAlertKey.method_1436()) {
                alertEnabled = !alertEnabled;
                client.field_1705.method_1758(class_2561.method_43470("Player alert " + (alertEnabled ? "enabled" : "disabled") + ".").method_27692(class_124.field_1060), false);
            }
            // Clearing here too means that turning alerts back on announces every player already
            // in range.
            if (!alertEnabled) {
                knownNearbyPlayers.clear();
                return;
            }

            Set<UUID> tabListUuids = getTabListPlayerUuids(client);
            // Range in blocks is the option's value times 16, e.g. a value of 12 gives 192.0; a
            // player exactly at that distance still counts as nearby.
            double maxDistance = client.field_1690.method_42503().method_41753() * 16.0;
            Set<UUID> currentlyNearby = new HashSet<>();

            for (class_742 otherPlayer : client.field_1687.method_18456()) {
                if (otherPlayer.method_5667().equals(client.field_1724.method_5667())) {
                    continue;
                }
                // If there is no network handler the tab-list set is empty, so every player is
                // skipped here.
                if (!tabListUuids.contains(otherPlayer.method_5667())) {
                    continue;
                }
                if (isLikelyNpc(otherPlayer)) {
                    continue;
                }
                double distance = client.field_1724.method_5739(otherPlayer);
                if (distance <= maxDistance) {
                    currentlyNearby.add(otherPlayer.method_5667());
                    String alertText = String.format("Nearby player %s detected at %.1f blocks.",
                            otherPlayer.method_5477().getString(), distance);
                    // Only newly seen players get a chat line and sound; players already in the
                    // set stay silent while they remain in range.
                    if (!knownNearbyPlayers.contains(otherPlayer.method_5667())) {
                        knownNearbyPlayers.add(otherPlayer.method_5667());
                        client.field_1705.method_1758(class_2561.method_43470(alertText).method_27692(ALERT_COLORS[currentColorIndex]), false);
                        client.field_1724.method_17356(getSelectedSound(), class_3419.field_15248, 1.0f, 1.0f);
                    }
                }
            }

            // Drops players who left range, despawned or were filtered out this tick, so one who
            // leaves and comes back is announced again.
            knownNearbyPlayers.retainAll(currentlyNearby);
        });
    }

    // Collects every sound event exposed as a static field, either directly or wrapped in a registry holder.
    private static List<class_3414> createSoundList() {
        List<class_3414> sounds = new ArrayList<>();
        // Declared fields include non-public ones, hence setAccessible; the second loop over
        // public fields also reaches inherited public statics, and contains() keeps duplicates
        // out.
        for (Field field : class_3417.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                // Any failure while reading a field is swallowed, so one bad field drops only that
                // entry instead of aborting the whole list.
                try {
                    field.setAccessible(true);
                    class_3414 sound = toSoundEvent(field.get(null));
                    if (sound != null && !sounds.contains(sound)) {
                        sounds.add(sound);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        for (Field field : class_3417.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                try {
                    class_3414 sound = toSoundEvent(field.get(null));
                    if (sound != null && !sounds.contains(sound)) {
                        sounds.add(sound);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        // Sorted case-insensitively by the same name string getAvailableSoundNames returns, so
        // list positions line up with the names on the selection screen.
        sounds.sort((a, b) -> a.method_14833().method_12832().compareToIgnoreCase(b.method_14833().method_12832()));
        return sounds;
    }

    /**
     * Returns the sound itself, the value unwrapped from a holder instance, or null when the
     * holder class cannot be loaded, the value is neither type, or the unwrapped object is not a
     * sound.
     */
    private static class_3414 toSoundEvent(Object value) {
        if (value instanceof class_3414 soundEvent) {
            return soundEvent;
        }
        try {
            Class<?> holderClass = Class.forName("net.minecraft.class_6880");
            if (!holderClass.isInstance(value)) {
                return null;
            }
            Object soundObject = holderClass.getMethod("comp_349").invoke(value);
            if (!(soundObject instanceof class_3414 soundEvent)) {
                return null;
            }
            return soundEvent;
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    /**
     * Names come out in AVAILABLE_SOUNDS order, so a name's position here is the index
     * setCurrentSoundIndex expects.
     */
    public List<String> getAvailableSoundNames() {
        List<String> names = new ArrayList<>();
        for (class_3414 sound : AVAILABLE_SOUNDS) {
            names.add(sound.method_14833().method_12832());
        }
        return names;
    }

    public int getCurrentSoundIndex() {
        return currentSoundIndex;
    }

    /**
     * Out-of-range indexes, such as -1 from a failed lookup, are ignored and the current sound is
     * kept.
     */
    public void setCurrentSoundIndex(int index) {
        if (index >= 0 && index < AVAILABLE_SOUNDS.size()) {
            currentSoundIndex = index;
        }
    }

    public class_3414 getSelectedSound() {
        return AVAILABLE_SOUNDS.get(currentSoundIndex);
    }

    public String getCurrentSoundName() {
        return getSelectedSound().method_14833().method_12832();
    }

    public String getCurrentColorName() {
        return ALERT_COLOR_NAMES[currentColorIndex];
    }

    /**
     * Wraps around: from index 6, the last of seven colors, the next call returns to 0.
     */
    public void nextColor() {
        currentColorIndex = (currentColorIndex + 1) % ALERT_COLORS.length;
    }

    public boolean isAlertEnabled() {
        return alertEnabled;
    }

    public void setAlertEnabled(boolean enabled) {
        this.alertEnabled = enabled;
    }

    public class_304 getOpenSettingsKey() {
        return openSettingsKey;
    }

    public class_304 getToggleAlertKey() {
        return toggleAlertKey;
    }

    /**
     * Moves the binding to the next key code in a fixed cycle; if the current code is not in the
     * list, nextIndex stays 0 and the first candidate is used. For example a binding on 80
     * (position 1) moves to 75, and one on 341 (the last) wraps back to 79.
     */
    public void cycleKeyBinding(class_304 binding) {
        int[] keyCandidates = new int[] {
                79,
                80,
                75,
                76,
                344,
                345,
                340,
                341
        };
        int currentCode = KeyBindingHelper.getBoundKeyOf(binding).method_1444();
        int nextIndex = 0;
        for (int i = 0; i < keyCandidates.length; i++) {
            if (keyCandidates[i] == currentCode) {
                nextIndex = (i + 1) % keyCandidates.length;
                break;
            }
        }
        binding.method_1422(class_3675.method_15985(keyCandidates[nextIndex], 0));
        class_304.method_1426();
    }

    private Set<UUID> getTabListPlayerUuids(class_310 client) {
        // Without a network handler there is no tab list, so an empty set is returned and the tick
        // loop skips every player.
        if (client.method_1562() == null) {
            return Set.of();
        }
        Set<UUID> uuids = new HashSet<>();
        for (class_640 entry : client.method_1562().method_2880()) {
            GameProfile profile = entry.method_2966();
            // Entries lacking a profile or an id are left out, so such players are never
            // announced.
            if (profile != null && profile.getId() != null) {
                uuids.add(profile.getId());
            }
        }
        return uuids;
    }

    /**
     * Case-insensitive match on the display name. Any name containing one of these fragments, or
     * "ai" as a whole word between non-letters, is never announced.
     */
    private boolean isLikelyNpc(class_742 player) {
        // Lower-casing first lets the split pattern use only a-z, so anything else, digits and
        // accented letters included, separates words. For example "ai_bob" splits into ai and bob
        // and is filtered, while "kai" stays one word and is not.
        String name = player.method_5477().getString().toLowerCase();
        return name.contains("npc") || name.contains("bot") || name.contains("autoplay") || Arrays.asList(name.split("[^a-z]+")).contains("ai");
    }

}
