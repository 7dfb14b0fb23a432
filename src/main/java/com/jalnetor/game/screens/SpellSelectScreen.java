/*
 * Popup where the player toggles any subset of twelve spell icons and taps Ready to finish. save
 * then copies each icon's selected state into the matching SaveState flag. The selection lives
 * only in the buttons until save copies it out.
 */
package com.jalnetor.game.screens;

import com.jalnetor.game.SaveState;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.ImageButton;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.gfx.TextButton;

public class SpellSelectScreen extends PopupScreen {
    /**
     * Icons form a three-column grid at x 128, 144 and 160, with four rows from y 100 to 148, 16
     * pixels apart. These initializers run at construction, so Images.instance must already be
     * loaded.
     */
    private ImageButton fireballBtn = new ImageButton(Images.instance.fireball, 128, 100);
    private ImageButton teleportBtn = new ImageButton(Images.instance.portal, 144, 100);
    private ImageButton orbBtn = new ImageButton(Images.instance.orb1, 160, 100);
    private ImageButton lifestealBtn = new ImageButton(Images.instance.lifesteal, 128, 116);
    private ImageButton vineBtn = new ImageButton(Images.instance.vine, 144, 116);
    private ImageButton lightningBtn = new ImageButton(Images.instance.lightning, 160, 116);
    private ImageButton ritualBtn = new ImageButton(Images.instance.bloodmana, 128, 132);
    private ImageButton sunrayBtn = new ImageButton(Images.instance.sunray, 144, 132);
    private ImageButton windBtn = new ImageButton(Images.instance.wind, 160, 132);
    private ImageButton firewallBtn = new ImageButton(Images.instance.walloffire, 128, 148);
    private ImageButton icewallBtn = new ImageButton(Images.instance.icewallicon, 144, 148);
    private ImageButton vortexBtn = new ImageButton(Images.instance.lifesteal1, 160, 148);
    /**
     * Draw order and hit-test order follow this array.
     */
    private ImageButton[] buttons = {fireballBtn, teleportBtn, orbBtn, lifestealBtn,
            vineBtn, lightningBtn, ritualBtn, sunrayBtn, windBtn, firewallBtn, icewallBtn, vortexBtn};
    private TextButton okBtn;

    public SpellSelectScreen(Graphics graphics) {
        super(graphics);
        okBtn = new TextButton("Ready!", 50, 16, graphics);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (ImageButton b : buttons) {
            if (b.isInRegion(screenX, screenY)) {
                // Each tap flips the selection, so a second tap on an icon clears it, and any
                // number of icons can be selected.
                b.setSelected(!b.isSelected());
            }
        }
        // Ready does not require any icon to be selected.
        if (okBtn.isInRegion(screenX, screenY)) {
            isCompleted = true;
        }
        return false;
    }

    @Override
    protected void draw() {
        for (ImageButton b : buttons) {
            b.draw(graphics);
        }
        okBtn.draw(graphics);
    }

    public void save(SaveState savedState) {
        savedState.knowsLightning = lightningBtn.isSelected();
        // Inner sight has no button here and is always cleared.
        savedState.knowsInnerSight = false;
        savedState.knowsOrb = orbBtn.isSelected();
        savedState.knowsSteal = lifestealBtn.isSelected();
        savedState.knowsVine = vineBtn.isSelected();
        savedState.knowsBloodMana = ritualBtn.isSelected();
        savedState.knowsWallOfFire = firewallBtn.isSelected();
        savedState.knowsIceWall = icewallBtn.isSelected();
        savedState.knowsSunray = sunrayBtn.isSelected();
        savedState.knowsVortex = vortexBtn.isSelected();
        savedState.knowsWind = windBtn.isSelected();
        savedState.knowsTeleport = teleportBtn.isSelected();
        savedState.knowsFireball = fireballBtn.isSelected();
    }
}
