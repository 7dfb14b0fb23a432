package com.jalnetor.game.screens.renderers;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;

/**
 * Shows the fail mark over the hero for a short while after a cursed attack missed.
 */
public class FailRenderer {
    private static final float DURATION = 0.5f;

    private int x;
    private int y;
    private float timer;

    /**
     * x and y are the drawn pixel position of the hero's tile.
     */
    public FailRenderer(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void update(float elapsedTime) {
        timer += elapsedTime;
    }

    public boolean isComplete() {
        return timer >= DURATION;
    }

    /**
     * Drawn 2 px up, like the characters, so the mark lines up with the hero's sprite.
     */
    public void draw(Graphics graphics) {
        graphics.getBatch().draw(Images.instance.fail, x, y + 2);
    }
}
