/*
 * Base class of the short-lived overlay marks. The owner feeds frame time into update, draws the
 * mark and calls isComplete to know when to drop it. Subclasses supply only the duration, the
 * position and the image.
 */
package com.jalnetor.game.screens.renderers;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.gfx.Graphics;

/**
 * Shows one image at a fixed pixel position for a short while.
 */
public abstract class TimedImageRenderer {
    private float duration;
    private int x;
    private int y;
    /**
     * Starts at 0 and only ever grows; nothing resets it, so once a renderer is complete it stays
     * complete.
     */
    private float timer;

    protected TimedImageRenderer(float duration, int x, int y) {
        this.duration = duration;
        this.x = x;
        this.y = y;
    }

    public void update(float elapsedTime) {
        timer += elapsedTime;
    }

    public boolean isComplete() {
        // The test is >=, so a 0.5 s mark given two updates of 0.25 s is complete after the second
        // one.
        return timer >= duration;
    }

    public void draw(Graphics graphics) {
        // draw does not check isComplete; it is up to the caller to stop drawing a finished mark.
        graphics.getBatch().draw(getImage(), x, y);
    }

    /**
     * Read on every draw, since Images is rebuilt when the app resumes.
     */
    protected abstract Texture getImage();
}
