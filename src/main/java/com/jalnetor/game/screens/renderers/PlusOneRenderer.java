/*
 * Plus-one mark. It is a TimedImageRenderer with a fixed 0.3 s life that draws the plusone image
 * at exactly the given pixel position, with no offset.
 */
package com.jalnetor.game.screens.renderers;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.gfx.Images;

/**
 * Shows one "+1" beside the life or mana display for a short while. A gain of several points is
 * shown as several of these in a row, so each one is brief.
 */
public class PlusOneRenderer extends TimedImageRenderer {

    public PlusOneRenderer(int x, int y) {
        super(0.3f, x, y);
    }

    @Override
    protected Texture getImage() {
        return Images.instance.plusone;
    }
}
