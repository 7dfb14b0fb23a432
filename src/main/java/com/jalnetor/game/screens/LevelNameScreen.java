/*
 * Shows the map name for a short time. The name and its pixel width are measured once in the
 * constructor, from the world's current map. Each render plays the sound on the first frame only,
 * adds the frame time to timer, and draws the name centred. Both the timer and any key or touch
 * set isCompleted; closing the screen is left to whoever checks that flag.
 */
package com.jalnetor.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.gfx.Graphics;

/**
 * Shows the map's name on a black screen when a level is entered, with the level-change sound.
 * It completes after a while, or earlier on a tap or key press.
 */
class LevelNameScreen extends Screen {
    /**
     * Seconds, because timer adds up Gdx.graphics.getDeltaTime().
     */
    private static final float DURATION = 2f;

    private String name;
    /**
     * Measured with the same font that draws the name, so the centring matches what appears on
     * screen.
     */
    private int nameWidth;
    private float timer;
    private boolean playedSound;

    LevelNameScreen(Graphics graphics, World world) {
        super(graphics);
        // The name is fixed here: if the current map changes later, this screen still shows the
        // old name.
        name = world.getCurrentMap().getName();
        GlyphLayout layout = new GlyphLayout(graphics.getFont(), name);
        nameWidth = (int)layout.width;
    }

    @Override
    public void render() {
        // The sound waits for the first frame, so it is not played while an intro screen still
        // covers the new level.
        if (!playedSound) {
            SoundFx.newLevel();
            playedSound = true;
        }
        timer += Gdx.graphics.getDeltaTime();
        // The test is strictly greater, and the name is still drawn on the frame that crosses 2
        // seconds.
        if (timer > DURATION)
            isCompleted = true;

        graphics.beginBatch();
        // Centered across the 288 pixel width, like InfoScreen's name.
        graphics.getFont().draw(graphics.getBatch(), name, (Graphics.WIDTH - nameWidth) / 2, 95);
        graphics.getBatch().end();
    }

    @Override
    public boolean keyDown(int keycode) {
        isCompleted = true;
        // Returning false leaves the key unhandled for libGDX, so other input processors can still
        // receive it.
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        isCompleted = true;
        // Any touch completes the screen, wherever it lands.
        return false;
    }
}
