/*
 * Shows a centered stack of buttons that switch alerts on and off, open the sound list, step
 * through chat colors, step each of the two key bindings through its fixed cycle, and close the
 * screen. Each button callback changes state on the shared PlayerAlertModClient instance and then
 * relabels itself, because labels are built only once when the buttons are created.
 */
package com.yourname.playeralert;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PlayerAlertSettingsScreen extends class_437 {
    /**
     * The same instance the tick handler uses, so changes made here apply from the next tick.
     */
    private final PlayerAlertModClient mod;

    protected PlayerAlertSettingsScreen(PlayerAlertModClient mod) {
        super(class_2561.method_43470("Player Alert Settings"));
        this.mod = mod;
    }

    @Override
    protected void method_25426() {
        // Buttons are 260 wide and centered, starting a quarter of the way down; each row sits 26
        // below the previous one, leaving a 6-pixel gap under each 20-high button.
        int centerX = this.field_22789 / 2;
        int buttonWidth = 260;
        int buttonHeight = 20;
        int spacing = 26;

        int y = this.field_22790 / 4;

        this.method_37063(class_4185.method_46430(this.getAlertButtonText(), button -> {
            this.mod.setAlertEnabled(!this.mod.isAlertEnabled());
            button.method_25355(this.getAlertButtonText());
        }).method_46434(centerX - buttonWidth / 2, y, buttonWidth, buttonHeight).method_46431());
        y += spacing;

        // This label is not refreshed in place; the sound screen comes back by creating a new
        // settings screen, which rebuilds it with the new name. The list opens at page 0 with no
        // search text.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Sound: " + this.mod.getCurrentSoundName()), button -> {
            class_310.method_1551().method_1507(new PlayerAlertSoundSelectionScreen(this.mod, 0));
        }).method_46434(centerX - buttonWidth / 2, y, buttonWidth, buttonHeight).method_46431());
        y += spacing;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Text color: " + this.mod.getCurrentColorName()), button -> {
            this.mod.nextColor();
            button.method_25355(class_2561.method_43470("Text color: " + this.mod.getCurrentColorName()));
        }).method_46434(centerX - buttonWidth / 2, y, buttonWidth, buttonHeight).method_46431());
        y += spacing;

        // The label reads the binding's current key text, so after cycleKeyBinding it shows the
        // newly bound key.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Open settings key: " + this.mod.getOpenSettingsKey().method_16007().getString()), button -> {
            this.mod.cycleKeyBinding(this.mod.getOpenSettingsKey());
            button.method_25355(class_2561.method_43470("Open settings key: " + this.mod.getOpenSettingsKey().method_16007().getString()));
        }).method_46434(centerX - buttonWidth / 2, y, buttonWidth, buttonHeight).method_46431());
        y += spacing;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Toggle alert key: " + this.mod.getToggleAlertKey().method_16007().getString()), button -> {
            this.mod.cycleKeyBinding(this.mod.getToggleAlertKey());
            button.method_25355(class_2561.method_43470("Toggle alert key: " + this.mod.getToggleAlertKey().method_16007().getString()));
        }).method_46434(centerX - buttonWidth / 2, y, buttonWidth, buttonHeight).method_46431());
        y += spacing;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            // Passing null leaves this screen without opening another.
            class_310.method_1551().method_1507(null);
        }).method_46434(centerX - buttonWidth / 2, y, buttonWidth, buttonHeight).method_46431());
    }

    /**
     * A gray label followed by ON in one color or OFF in another, depending on the current state.
     */
    private class_2561 getAlertButtonText() {
        String state = this.mod.isAlertEnabled() ? "ON" : "OFF";
        return class_2561.method_43470("Alert enabled: ")
                .method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470(state).method_27692(this.mod.isAlertEnabled() ? class_124.field_1060 : class_124.field_1061));
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        // Background is drawn first, then the title centered at y 20, then super draws the widgets
        // on top.
        this.method_25420(drawContext);
        int titleX = this.field_22789 / 2 - this.field_22793.method_27525(this.method_25440()) / 2;
        drawContext.method_51439(this.field_22793, this.method_25440(), titleX, 20, 16777215, false);
        super.method_25394(drawContext, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Key code 256 closes the screen and returns true so super does not also handle it; all
        // other keys go to super.
        if (keyCode == 256) {
            class_310.method_1551().method_1507(null);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

}
