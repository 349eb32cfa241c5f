// Stand-in for the host: a text client. It loads the mods that fabric.mod.json names, then lets a
// person drive players, keys, ticks and screens by typed commands, one a line (see the README).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_742;

public class Main {
    public final List<ClientModInitializer> entrypoints = new ArrayList<>();
    public final class_310 client;
    private final class_742 player = new class_742("Player");
    private final class_638 world = new class_638();
    private final class_634 connection = new class_634();

    public static void main(String[] args) throws Exception {
        Main main = new Main(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            main.run(line);
        }
    }

    /** A new game: clears what earlier games registered, loads the mods and joins a world. */
    public Main(PrintStream out) throws ReflectiveOperationException {
        ClientTickEvents.END_CLIENT_TICK.callbacks.clear();
        class_304.ALL.clear();
        class_304.BY_KEY.clear();
        client = new class_310(out);
        JsonElement mod = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8));
        // Loads client entrypoints itself through their no-argument constructors, which is work
        // Fabric Loader does in a real launch.
        for (JsonElement name : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            entrypoints.add((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        for (ClientModInitializer entrypoint : entrypoints) {
            entrypoint.onInitializeClient();
        }
        // Joins by setting fields directly, with a player named Player at (0, 64, 0); Minecraft's
        // Main instead parses launch arguments and starts the game.
        client.connection = connection;
        world.players.add(player);
        run("player Player 0 64 0");
        run("join");
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        String rest = line.trim().substring(words[0].length()).trim();
        try {
            switch (words[0]) {
                case "me" -> move(player, words);
                case "player", "unlisted" -> {
                    class_742 other = find(words[1]);
                    move(other, words);
                    unlist(other);
                    if (words[0].equals("player")) {
                        connection.tabList.add(new class_640(new GameProfile(other.method_5667())));
                    }
                }
                case "remove" -> {
                    class_742 gone = find(words[1]);
                    world.players.remove(gone);
                    unlist(gone);
                }
                case "view" -> client.field_1690.method_42503().method_41748(Integer.parseInt(words[1]));
                case "leave" -> {
                    client.field_1724 = null;
                    client.field_1687 = null;
                }
                case "join" -> {
                    client.field_1724 = player;
                    client.field_1687 = world;
                }
                case "key" -> key(rest.equals("esc") ? 256 : rest.matches("[A-Za-z]") ? Character.toUpperCase(rest.charAt(0)) : Integer.parseInt(rest));
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        // Runs only the end-of-tick callbacks, over a copy so the loop survives
                        // changes to the list; Minecraft's client tick first advances the game
                        // before that event.
                        for (ClientTickEvents.EndTick callback : List.copyOf(ClientTickEvents.END_CLIENT_TICK.callbacks)) {
                            callback.onEndTick(client);
                        }
                    }
                }
                case "screen" -> {
                    if (client.field_1755 == null) {
                        client.out.println("no screen open");
                    } else {
                        client.field_1755.method_25394(new class_332(client.out), 0, 0, 0);
                    }
                }
                case "click" -> click(rest);
                case "type" -> ((class_342) client.field_1755.focused).method_1852(rest);
                case "" -> {
                }
                default -> client.out.println("unknown command: " + words[0]);
            }
        } catch (RuntimeException e) {
            client.out.println("cannot do: " + line + " (" + e + ")");
        }
    }

    private class_742 find(String name) {
        for (class_742 each : world.players) {
            if (each.method_5477().getString().equals(name)) {
                return each;
            }
        }
        class_742 added = new class_742(name);
        world.players.add(added);
        return added;
    }

    /** Moves the player to the position in the last three words. */
    private static void move(class_742 who, String[] words) {
        int n = words.length;
        who.x = Double.parseDouble(words[n - 3]);
        who.y = Double.parseDouble(words[n - 2]);
        who.z = Double.parseDouble(words[n - 1]);
    }

    private void unlist(class_742 who) {
        connection.tabList.removeIf(entry -> entry.method_2966().getId().equals(who.method_5667()));
    }

    /** With a screen open the key goes to it; else the binding mapped to it counts a press. */
    private void key(int code) {
        if (client.field_1755 != null) {
            client.field_1755.method_25404(code, 0, 0);
        } else {
            class_304.method_1420(class_3675.method_15985(code, 0));
        }
    }

    private void click(String label) {
        for (class_339 widget : client.field_1755.children) {
            if (widget instanceof class_4185 button && button.method_25369().getString().startsWith(label)) {
                button.method_25306();
                return;
            }
        }
        client.out.println("no button: " + label);
    }
}
