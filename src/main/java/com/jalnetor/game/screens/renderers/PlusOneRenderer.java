package com.jalnetor.game.screens.renderers;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;

/**
 * Shows one "+1" beside the life or mana display for a short while. A gain of several points is
 * shown as several of these in a row, so each one is brief.
 */
public class PlusOneRenderer {
    private static final float DURATION = 0.3f;

    private int x;
    private int y;
    private float timer;

    public PlusOneRenderer(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void update(float elapsedTime) {
        timer += elapsedTime;
    }

    public boolean isComplete() {
        return timer >= DURATION;
    }

    public void draw(Graphics graphics) {
        graphics.getBatch().draw(Images.instance.plusone, x, y);
    }
}
