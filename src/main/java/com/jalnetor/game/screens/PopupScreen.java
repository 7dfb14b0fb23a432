/*
 * A base for framed popups. render begins the batch, draws the shared frame, calls the subclass's
 * draw and ends the batch, so content always lands on top of the frame. By default any tap sets
 * isCompleted; subclasses that need buttons override touchDown.
 */
package com.jalnetor.game.screens;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.PopupFrame;

/**
 * A framed popup. render draws the frame, then the subclass's draw inside it; a tap closes it.
 */
public abstract class PopupScreen extends Screen {
    /**
     * 16 by 9 tiles with the border around them: the frame spans the whole screen width and holds
     * text from (24, 150) down to buttons at y 16.
     */
    private PopupFrame frame = new PopupFrame(240, 128);
    /**
     * Set when the player closed the popup with a choice (InfoScreen's Choose button).
     */
    public boolean hasChosen;

    public PopupScreen(Graphics graphics) {
        super(graphics);
    }

    @Override
    public void render() {
        graphics.beginBatch();
        // The frame comes before draw so the content is painted over it.
        frame.draw(graphics);
        draw();
        // Ends the batch begun above, so subclasses must not end it themselves.
        graphics.getBatch().end();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The tap's position is ignored, so a tap anywhere closes the popup.
        isCompleted = true;
        return false;
    }

    /**
     * Draws the content; the batch is already begun.
     */
    protected abstract void draw();
}
