/*
 * Lists the mod's sound names ten per page, filtered by a case-insensitive substring search, and
 * sets the alert sound when a name is clicked before returning to the settings screen. Each
 * instance is fixed to one page and one search string. Paging, searching and clearing replace it
 * with a new instance rather than changing it, and all but Clear carry over the text currently in
 * the search field.
 */
package com.yourname.playeralert;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PlayerAlertSoundSelectionScreen extends class_437 {
    private static final int SOUNDS_PER_PAGE = 10;
    private final PlayerAlertModClient mod;
    /**
     * Negative pages are clamped to 0 in the constructor.
     */
    private final int page;
    /**
     * Positions in this list match the mod's sound indexes, which is how a filtered name is turned
     * back into an index.
     */
    private final List<String> allSoundNames;
    private final String searchQuery;

    protected PlayerAlertSoundSelectionScreen(PlayerAlertModClient mod, int page, String searchQuery) {
        super(class_2561.method_43470("Select Alert Sound"));
        this.mod = mod;
        this.page = Math.max(0, page);
        this.allSoundNames = mod.getAvailableSoundNames();
        // Null is treated as an empty query, which matches every name.
        this.searchQuery = searchQuery == null ? "" : searchQuery;
    }

    protected PlayerAlertSoundSelectionScreen(PlayerAlertModClient mod, int page) {
        this(mod, page, "");
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int yStart = this.field_22790 / 6;
        int buttonWidth = 260;
        int buttonHeight = 20;
        int spacing = 24;

        // An empty query keeps every name, since every string contains the empty string.
        List<String> filteredNames = this.allSoundNames.stream()
                .filter(name -> name.toLowerCase().contains(this.searchQuery.toLowerCase()))
                .collect(Collectors.toList());

        class_342 searchField = new class_342(this.field_22793, centerX - buttonWidth / 2, yStart - spacing, buttonWidth, buttonHeight, class_2561.method_43470("Search"));
        searchField.method_1852(this.searchQuery);
        this.method_37063(searchField);
        this.method_48265(searchField);

        // For example with 23 matches, page 2 gives start 20 and end 23: three rows, a Previous
        // button and no Next. A page past the end, such as 3, gives start 30 above end 23, so no
        // rows are drawn and only Previous is offered.
        int start = this.page * SOUNDS_PER_PAGE;
        int end = Math.min(start + SOUNDS_PER_PAGE, filteredNames.size());
        for (int i = start; i < end; i++) {
            int row = i - start;
            int y = yStart + row * spacing;
            // indexOf returns the first matching name in the full list; the selected sound is
            // shown in one color and all others in another.
            final int index = this.allSoundNames.indexOf(filteredNames.get(i));
            class_2561 buttonText = class_2561.method_43470(filteredNames.get(i)).method_27692(index == this.mod.getCurrentSoundIndex() ? class_124.field_1060 : class_124.field_1068);
            this.method_37063(class_4185.method_46430(buttonText, button -> {
                this.mod.setCurrentSoundIndex(index);
                class_310.method_1551().method_1507(new PlayerAlertSettingsScreen(this.mod));
            }).method_46434(centerX - buttonWidth / 2, y, buttonWidth, buttonHeight).method_46431());
        }

        // Navigation sits below room for a full page, so its position does not move when fewer
        // rows are shown.
        int navY = yStart + SOUNDS_PER_PAGE * spacing + 12;
        if (start > 0) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Previous"), button -> {
                // Reads the live field text, so text typed without pressing Search still becomes
                // the filter on the new page.
                class_310.method_1551().method_1507(new PlayerAlertSoundSelectionScreen(this.mod, this.page - 1, searchField.method_1882()));
            }).method_46434(centerX - 180, navY, 100, buttonHeight).method_46431());
        }
        if (end < filteredNames.size()) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Next"), button -> {
                class_310.method_1551().method_1507(new PlayerAlertSoundSelectionScreen(this.mod, this.page + 1, searchField.method_1882()));
            }).method_46434(centerX + 80, navY, 100, buttonHeight).method_46431());
        }

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Search"), button -> {
            // Search starts over at page 0 because the old page may lie past the end of the new
            // results.
            class_310.method_1551().method_1507(new PlayerAlertSoundSelectionScreen(this.mod, 0, searchField.method_1882()));
        }).method_46434(centerX - 170, navY + 26, 100, buttonHeight).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Clear"), button -> {
            class_310.method_1551().method_1507(new PlayerAlertSoundSelectionScreen(this.mod, 0, ""));
        }).method_46434(centerX - 60, navY + 26, 120, buttonHeight).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Back"), button -> {
            class_310.method_1551().method_1507(new PlayerAlertSettingsScreen(this.mod));
        }).method_46434(centerX + 90, navY + 26, 100, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        this.method_25420(drawContext);
        int titleX = this.field_22789 / 2 - this.field_22793.method_27525(this.method_25440()) / 2;
        drawContext.method_51439(this.field_22793, this.method_25440(), titleX, 20, 16777215, false);
        super.method_25394(drawContext, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Key code 256 goes back to the settings screen instead of closing, the same as the Back
        // button.
        if (keyCode == 256) {
            class_310.method_1551().method_1507(new PlayerAlertSettingsScreen(this.mod));
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
