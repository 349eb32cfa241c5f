/*
 * Runs the Player Alert client mod inside the text client in Main and checks what it prints, line
 * by line. Each test starts a fresh Main, which clears the static key and tick registrations and
 * loads the mod again, so tests cannot leak state into each other. Tests send typed commands
 * through run, which returns only the output of those commands. Helpers build the expected HUD and
 * sound lines and read the settings and sound screens back as text. The sound list comes from
 * class_3417 by reflection, so the expectations follow that class.
 */
package com.yourname.playeralert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3675;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the mod through the stand-in client, as a person typing its commands would. */
class PlayerAlertTest {
    private static final String SETTINGS = "Player Alert Settings";
    private static final String NO_SCREEN = "no screen open";
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Main game;

    @BeforeEach
    void startGame() throws Exception {
        // A new Main per test clears the static binding and callback lists before loading the mod,
        // so bindings and callbacks from earlier tests cannot leak in.
        game = new Main(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    private List<String> run(String... commands) {
        // Reset first so the returned lines hold only what these commands printed; label calls run
        // too, so it also discards any earlier output.
        printed.reset();
        for (String command : commands) {
            game.run(command);
        }
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private PlayerAlertModClient mod() {
        // Assumes the mod client is the first client entrypoint that fabric.mod.json lists.
        return (PlayerAlertModClient) game.entrypoints.get(0);
    }

    private static List<String> alert(String name, String distance, String color, String sound) {
        // The distance is a Java-printed float such as 5.0; the sound line is the minecraft: id,
        // the players category, and a volume and pitch of 1.0.
        return List.of("hud: [" + color + "]Nearby player " + name + " detected at " + distance + " blocks.",
                "sound: minecraft:" + sound + " players 1.0 1.0");
    }

    private static List<String> alexAlert() {
        // Alex at (3, 64, 4) against the player at (0, 64, 0) is sqrt(9 + 16) = 5.0 blocks,
        // announced in the default red with the default chime.
        return alert("Alex", "5.0", "RED", "block.amethyst_block.chime");
    }

    /** The label of the open screen's first button whose text starts with the prefix. */
    private String label(String prefix) {
        return run("screen").stream().filter(line -> line.startsWith("  button: " + prefix)).findFirst().orElseThrow();
    }

    /** The sound rows that the screen shows, without their colour. */
    private static List<String> rows(List<String> screen) {
        // On the sound screen the sound rows are the buttons whose label starts with a colour tag;
        // plain ones such as Next and Previous drop out here.
        return screen.stream().filter(line -> line.startsWith("  button: [")).map(line -> line.substring(line.indexOf(']') + 1)).toList();
    }

    private static List<String> sounds() throws IllegalAccessException {
        List<String> ids = new ArrayList<>();
        // getFields lists the public static sounds of class_3417; sorting them case-insensitively
        // gives the order the sound screen is expected to show.
        for (Field field : class_3417.class.getFields()) {
            ids.add(((class_3414) field.get(null)).method_14833().method_12832());
        }
        ids.sort(String.CASE_INSENSITIVE_ORDER);
        return ids;
    }

    @Test
    void loadingRegistersBothKeysAndTheTickCallback() {
        assertEquals(List.of(mod().getOpenSettingsKey(), mod().getToggleAlertKey()), class_304.ALL);
        // 79 and 80 are the ASCII codes of O and P, which are the codes the key command sends for
        // those letters.
        assertEquals(79, KeyBindingHelper.getBoundKeyOf(mod().getOpenSettingsKey()).method_1444());
        assertEquals(80, KeyBindingHelper.getBoundKeyOf(mod().getToggleAlertKey()).method_1444());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.callbacks.size());
    }

    @Test
    void aListedPlayerInRangeIsAnnouncedOncePerArrival() {
        assertEquals(alexAlert(), run("player Alex 3 64 4", "tick"));
        // Repeated ticks stay quiet while Alex stays in range; moving 300 blocks away and then
        // back counts as a new arrival.
        assertEquals(List.of(), run("tick", "tick", "player Alex 300 64 0", "tick"));
        assertEquals(alexAlert(), run("player Alex 3 64 4", "tick", "tick"));
    }

    @Test
    void theToggleKeyStopsAndRestartsAlerts() {
        run("player Alex 3 64 4", "tick");
        // With no screen open, a key press only bumps the binding's count and prints nothing, so
        // the message comes from the tick that follows.
        assertEquals(List.of("hud: [GREEN]Player alert disabled."), run("key P", "tick", "player Bea 1 64 0", "tick"));
        List<String> expected = new ArrayList<>(List.of("hud: [GREEN]Player alert enabled."));
        expected.addAll(alexAlert());
        expected.addAll(alert("Bea", "1.0", "RED", "block.amethyst_block.chime"));
        // Re-enabling announces Alex again as well as Bea, in world order, because Alex was added
        // to the world before Bea.
        assertEquals(expected, run("key P", "tick"));
    }

    @Test
    void theSettingsKeyOpensTheSettingsScreen() {
        List<String> screen = run("key O", "tick", "screen");
        assertEquals(SETTINGS, screen.get(0));
        assertEquals(7, screen.size());
    }

    @Test
    void theSettingsButtonsChangeTheModAndClose() {
        run("key O", "tick", "click Alert");
        assertEquals("  button: [GRAY]Alert enabled: [RED]OFF", label("[GRAY]Alert"));
        assertFalse(mod().isAlertEnabled());
        run("click Alert");
        assertTrue(mod().isAlertEnabled());
        // Text color starts at RED; eight clicks run through the seven colours and wrap back to
        // GOLD.
        for (String color : List.of("GOLD", "YELLOW", "GREEN", "AQUA", "LIGHT_PURPLE", "WHITE", "RED", "GOLD")) {
            run("click Text color");
            assertEquals("  button: Text color: " + color, label("Text color"));
        }
        assertEquals(List.of(NO_SCREEN), run("click Done", "screen"));
        assertEquals(alert("Alex", "5.0", "GOLD", "block.amethyst_block.chime"), run("player Alex 3 64 4", "tick"));
        assertEquals(List.of(NO_SCREEN), run("key O", "tick", "key esc", "screen"));
    }

    @Test
    void theKeyButtonsCycleTheBindingsAndTheNewKeysWork() {
        run("key O", "tick");
        // Open settings key starts at O and eight keys cycle, so the ninth click lands on P, the
        // old toggle key; one click then moves Toggle alert key from P to K.
        for (String key : List.of("P", "K", "L", "Right Shift", "Right Control", "Left Shift", "Left Control", "O", "P")) {
            run("click Open settings key");
            assertEquals("  button: Open settings key: " + key, label("Open settings key"));
        }
        run("click Toggle alert key", "click Done");
        assertEquals(List.of(NO_SCREEN), run("key O", "tick", "screen"));
        assertEquals(SETTINGS, run("key P", "tick", "screen").get(0));
        // esc closes the settings screen that P opened, so that K reaches its binding instead of
        // going to the screen.
        assertEquals(List.of("hud: [GREEN]Player alert disabled."), run("key esc", "key K", "tick"));
    }

    @Test
    void theSoundScreenPagesThroughEverySoundInOrder() throws Exception {
        List<String> first = run("key O", "tick", "click Sound", "screen");
        List<String> second = run("click Next", "screen");
        List<String> third = run("click Next", "screen");
        assertEquals("  button: [GREEN]" + sounds().get(0), first.get(2));
        assertEquals(1, first.stream().filter(line -> line.contains("[GREEN]")).count());
        // The 25 sounds of class_3417 fill pages of 10, 10 and 5.
        assertEquals(List.of(10, 10, 5), List.of(rows(first).size(), rows(second).size(), rows(third).size()));
        List<String> all = new ArrayList<>(rows(first));
        all.addAll(rows(second));
        all.addAll(rows(third));
        assertEquals(sounds(), all);
        assertEquals(List.of(false, true, true), List.of(first.contains("  button: Previous"), second.contains("  button: Previous"), third.contains("  button: Previous")));
        assertEquals(List.of(true, true, false), List.of(first.contains("  button: Next"), second.contains("  button: Next"), third.contains("  button: Next")));
    }

    @Test
    void searchFiltersFromPageZeroAndPagingKeepsIt() throws Exception {
        // Search runs from the second page, and type needs a focused text field; results still
        // start at page 0 and match the lower-case e.
        run("key O", "tick", "click Sound", "click Next", "type E", "click Search");
        List<String> matches = sounds().stream().filter(id -> id.contains("e")).toList();
        List<String> first = run("screen");
        assertEquals("  field: E", first.get(1));
        assertEquals(matches.subList(0, 10), rows(first));
        List<String> second = run("click Next", "screen");
        assertEquals("  field: E", second.get(1));
        assertEquals(matches.subList(10, 20), rows(second));
        assertEquals(first, run("click Previous", "screen"));
        List<String> cleared = run("click Clear", "screen");
        assertEquals("  field: ", cleared.get(1));
        assertEquals(sounds().subList(0, 10), rows(cleared));
    }

    @Test
    void aPickedSoundIsShownAndPlayedAndBackOrEscapeChangeNothing() {
        String harp = "  button: Sound: block.note_block.harp";
        run("key O", "tick", "click Sound", "click block.note_block.harp");
        assertEquals(harp, label("Sound"));
        assertTrue(run("click Sound", "screen").contains("  button: [GREEN]block.note_block.harp"));
        run("click Back");
        assertEquals(harp, label("Sound"));
        run("click Sound", "key esc");
        assertEquals(harp, label("Sound"));
        assertEquals(alert("Alex", "5.0", "RED", "block.note_block.harp"), run("click Done", "player Alex 3 64 4", "tick"));
    }

    @Test
    void onlyListedOtherPlayersWithinViewDistanceAreAnnounced() {
        assertEquals(List.of(), run("tick"));
        List<String> expected = new ArrayList<>(alert("Edge", "16.0", "RED", "block.amethyst_block.chime"));
        expected.addAll(alert("Aiden", "2.0", "RED", "block.amethyst_block.chime"));
        // With view 1, Edge at exactly 16 blocks is announced and Far at 16.1 is not. Ghost has no
        // tab entry. TraderNpc and AI_7 are listed and close, yet expected to stay silent. Aiden
        // at (0, 64, 2) is 2.0 blocks away.
        assertEquals(expected, run("view 1", "player Edge 16 64 0", "player Far -16.1 64 0", "unlisted Ghost 1 64 0",
                "player TraderNpc 1 64 0", "player Aiden 0 64 2", "player AI_7 0 64 1", "tick"));
        // A tick outside a world prints nothing, and rejoining announces both players again in
        // world order.
        assertEquals(expected, run("leave", "tick", "join", "tick"));
        // Dropping the connection silences alerts even for a listed player in range.
        game.client.connection = null;
        assertEquals(List.of(), run("player Alex 3 64 4", "tick"));
    }

    @Test
    void settingsIgnoreWhatIsOutOfRange() throws Exception {
        mod().setCurrentSoundIndex(3);
        mod().setCurrentSoundIndex(-1);
        mod().setCurrentSoundIndex(sounds().size());
        // -1 and 25, one past the last sound, are both rejected, leaving 3.
        assertEquals(3, mod().getCurrentSoundIndex());
        mod().getToggleAlertKey().method_1422(class_3675.method_15985(65, 0));
        run("key O", "tick", "click Toggle alert key");
        // Code 65 (A) is not among the cycled keys; one click moves it to O.
        assertEquals("  button: Toggle alert key: O", label("Toggle alert key"));
        game.client.method_1507(new PlayerAlertSoundSelectionScreen(mod(), -1));
        // An index of -1 opens the sound screen on its first page.
        assertEquals(sounds().subList(0, 10), rows(run("screen")));
    }
}
