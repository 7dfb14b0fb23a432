/*
 * Fail mark. It is a TimedImageRenderer with a fixed 0.5 s life that supplies the fail image and
 * moves the given position 2 px up.
 */
package com.jalnetor.game.screens.renderers;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.gfx.Images;

/**
 * Shows the fail mark over the hero for a short while after an attack or a cast failed.
 */
public class FailRenderer extends TimedImageRenderer {

    /**
     * x and y are the drawn pixel position of the hero's tile. The mark goes 2 px up, like the
     * characters, so it lines up with the hero's sprite.
     */
    public FailRenderer(int x, int y) {
        // Example: a hero tile drawn at pixel (48, 32) puts the mark at (48, 34).
        super(0.5f, x, y + 2);
    }

    @Override
    protected Texture getImage() {
        return Images.instance.fail;
    }
}
