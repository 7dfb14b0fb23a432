/*
 * Pause menu that lists Resume, optional Exit and Restart buttons, and buttons that cycle five
 * settings stored in Settings.instance. Each settings tap changes the value at once and relabels
 * its button, and music volume and swipe sensitivity are also pushed to JalneTorGame right away.
 * Settings are written out only when Resume, Exit or Restart is tapped, and isExit and isRestart
 * tell those last two apart once the screen completes.
 */
package com.jalnetor.game.screens;

import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.Settings;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.TextButton;

public class MenuScreen extends Screen {
    /**
     * The modulo used in touchDown matches each array's length, so a cycled value always indexes a
     * label.
     */
    private static final String[] musicVolumeLabels = {"Off", "Low", "Medium", "High"};
    private static final String[] showHealthLabels = {"Off", "Damaged only", "All"};
    private static final String[] swipeSensitivityValues = {"Off", "Low", "Medium", "High"};
    private TextButton resumeButton;
    private TextButton exitButton;
    private TextButton restartButton;
    private TextButton showHealthButton;
    private TextButton clickToMoveButton;
    private TextButton swipeSensitivityButton;
    private TextButton musicVolumeButton;
    private TextButton sfxButton;
    private boolean isExit;
    private boolean isRestart;

    /**
     * Buttons stack downward 20 pixels apart from y 150, and each optional button that is allowed
     * pushes the rest down. With both allowed, Show health lands at y 90; with neither, it lands
     * at 130.
     */
    public MenuScreen(Graphics graphics, boolean allowRestart, boolean allowExit) {
        super(graphics);

        int y = 150;
        resumeButton = new TextButton("Resume", 20, y, graphics);
        y -= 20;
        if (allowExit) {
            exitButton = new TextButton("Exit to main menu", 20, y, graphics);
            y -= 20;
        }
        if (allowRestart) {
            restartButton = new TextButton("Restart level", 20, y, graphics);
            y -= 20;
        }

        showHealthButton = new TextButton("Show health: " + getShowHealthValue(), 20, y, graphics);
        y -= 20;

        clickToMoveButton = new TextButton("Tap to move: " + getClickToMoveValue(), 20, y, graphics);
        y -= 20;

        swipeSensitivityButton = new TextButton("Swipe sensitivity: " + getSwipeSensitivityValue(), 20, y, graphics);
        y -= 20;

        musicVolumeButton = new TextButton("Music volume: " + getMusicVolumeValue(), 20, y, graphics);
        y -= 20;

        sfxButton = new TextButton("Sound effects: " + getSfxValue(), 20, y, graphics);
        y -= 20;
    }

    private String getSwipeSensitivityValue() {
        return swipeSensitivityValues[Settings.instance.swipeSensitivity];
    }

    private String getShowHealthValue() {
        return showHealthLabels[Settings.instance.showHealth];
    }

    /**
     * Sound effects share the four music volume labels, matching the modulo 4 cycle in touchDown.
     */
    private String getSfxValue() {
        return musicVolumeLabels[Settings.instance.sfxvolume];
    }

    private String getMusicVolumeValue() {
        return musicVolumeLabels[Settings.instance.musicVolume];
    }

    private String getClickToMoveValue() {
        return Settings.instance.clickToMove ? "Enabled" : "Disabled";
    }

    @Override
    public void render() {
        graphics.beginBatch();
        resumeButton.draw(graphics);
        // Exit and Restart are null when not allowed, so they are checked before use here and in
        // touchDown.
        if (exitButton != null) {
            exitButton.draw(graphics);
        }
        if (restartButton != null) {
            restartButton.draw(graphics);
        }
        showHealthButton.draw(graphics);
        clickToMoveButton.draw(graphics);
        swipeSensitivityButton.draw(graphics);
        musicVolumeButton.draw(graphics);
        sfxButton.draw(graphics);
        graphics.getBatch().end();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Each button is tested separately rather than with else, so every button whose region
        // contains the tap reacts.
        int x = screenX;
        int y = screenY;

        if (resumeButton.isInRegion(x, y)) {
            // Saving before closing makes the settings changed in this menu persist.
            Settings.save();
            isCompleted = true;
        }
        if (exitButton != null && exitButton.isInRegion(x, y)) {
            Settings.save();
            isExit = true;
            isCompleted = true;
        }
        if (restartButton != null && restartButton.isInRegion(x, y)) {
            Settings.save();
            isRestart = true;
            isCompleted = true;
        }
        if (clickToMoveButton.isInRegion(x, y)) {
            Settings.instance.clickToMove = !Settings.instance.clickToMove;
            clickToMoveButton.setText("Tap to move: " + getClickToMoveValue());
        }
        if (swipeSensitivityButton.isInRegion(x, y)) {
            // The value cycles 0 to 3 and back; for example 3 becomes (3+1)%4 = 0, shown as Off.
            Settings.instance.swipeSensitivity = (Settings.instance.swipeSensitivity + 1) % 4;
            swipeSensitivityButton.setText("Swipe sensitivity: " + getSwipeSensitivityValue());
            JalneTorGame.setSwipeSensitivity(Settings.instance.swipeSensitivity);
        }
        if (musicVolumeButton.isInRegion(x, y)) {
            Settings.instance.musicVolume = (Settings.instance.musicVolume + 1) % 4;
            musicVolumeButton.setText("Music volume: " + getMusicVolumeValue());
            JalneTorGame.setMusicVolume();
        }
        if (sfxButton.isInRegion(x, y)) {
            Settings.instance.sfxvolume = (Settings.instance.sfxvolume + 1) % 4;
            // Only the stored value changes here, and nothing else is notified.
            sfxButton.setText("Sound effects: " + getSfxValue());
        }
        if (showHealthButton.isInRegion(x, y)) {
            // Cycles over the three showHealth labels: Off, Damaged only, All.
            Settings.instance.showHealth = (Settings.instance.showHealth + 1) % 3;
            showHealthButton.setText("Show health: " + getShowHealthValue());
        }
        // Taps are never reported as handled.
        return false;
    }

    public boolean isExit() {
        return isExit;
    }

    public boolean isRestart() {
        return isRestart;
    }
}
