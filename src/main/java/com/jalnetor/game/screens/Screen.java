/*
 * Base for every screen: it holds the Graphics, a completion flag read through getIsCompleted and
 * a result string, and converts map tile coordinates to pixels. Subclasses supply render and
 * touchDown; the other input hooks do nothing by default, and the back key completes the screen.
 */
package com.jalnetor.game.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.gfx.Graphics;

public abstract class Screen {
    public static final int mapOffsetX = 48;
    protected Graphics graphics;
    protected int tileHeight = 14;
    protected boolean isCompleted;
    protected String result = "";

    public Screen(Graphics graphics) {
        this.graphics = graphics;
    }

    public boolean getIsCompleted() {
        return isCompleted;
    }

    public String getResult() {
        return result;
    }

    public Screen getDelegatedScreen() {
        return null;
    }

    protected int getTileDrawX(float tileX) {
        return (int)(mapOffsetX + 16 * tileX);
    }

    /**
     * Row 0 is at the top: tileY 0 gives HEIGHT - 16, and each further row moves 14 pixels down.
     */
    protected int getTileDrawY(float tileY) {
        return (int)(Graphics.HEIGHT - tileHeight * tileY - tileHeight - 2);
    }

    protected void drawCharacterAtTile(Texture texture, float tileX, float tileY, boolean flipped) {
        float x = getTileDrawX(tileX);
        float y = getTileDrawY(tileY) + 2;
        // When flipped, a negative width drawn from x + 16 mirrors the 16 by 16 sprite within the
        // same cell; this must be called between batch begin and end.
        graphics.getBatch().draw(texture, flipped ? x + 16 : x, y, flipped ? -16 : 16, 16);
    }

    public abstract void render();

    public abstract boolean touchDown(int screenX, int screenY, int pointer, int button);

    public void longPress(int x, int y) {

    }

    public void fling(float velocityX, float velocityY) {

    }

    public void logic() {

    }

    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            isCompleted = true;
        }
        return false;
    }
}
