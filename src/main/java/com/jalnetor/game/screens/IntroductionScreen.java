/*
 * Popup that shows one of two fixed introduction texts in the small font, chosen by index.
 */
package com.jalnetor.game.screens;

import com.jalnetor.game.gfx.Graphics;

public class IntroductionScreen extends PopupScreen {
    /**
     * Each text carries its own line breaks, and draw passes it to the font whole.
     */
    private static final String[] texts = {
            "You are Aldarix the Battlemage, renown\nfor your glorious victories defending\nthe kingdom.\n\nAs you slowly awake you realize that\nyou are not in your bed, but chained\nto a cold stone wall. You must have\nbeen drugged and captured!\n\nSomeone will pay for this.",
            "Retrieve the lost Gem of Nevermind!\n\nIn survival mode, death is permanent,\nlife and mana is not automatically\nrestored between levels, and it is\npossible to proceed to the next level\nwithout defeating all enemies first.\n\nGood luck, Battlemage!\n\nYou will need it.",
    };
    /**
     * Index into texts; it must be 0 or 1, or draw throws ArrayIndexOutOfBoundsException.
     */
    private int text;
    public IntroductionScreen(Graphics graphics, int text) {
        super(graphics);
        this.text = text;
    }

    @Override
    protected void draw() {
        graphics.getSmallFont().draw(graphics.getBatch(), texts[text], 24, 150);
    }
}
