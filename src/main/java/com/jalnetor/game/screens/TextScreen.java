/*
 * Full-screen message that draws its text in the small font and marks itself completed on any key
 * press or touch, so the screen that owns it can drop it.
 */
package com.jalnetor.game.screens;

import com.jalnetor.game.gfx.Graphics;

public class TextScreen extends Screen
{
    private String text;
    public TextScreen(Graphics graphics, String text)
    {
        super(graphics);
        this.text = text;
    }

    @Override
    public void render()
    {
        graphics.beginBatch();
        // The text is drawn at x 24 and y 150, which is 192 minus 42.
        graphics.getSmallFont().draw(graphics.getBatch(), this.text, 24, 192-42);
        graphics.getBatch().end();
    }

    @Override
    public boolean keyDown(int keycode)
    {
        isCompleted = true;
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        isCompleted = true;

        return false;
    }
}
