/*
 * Fills the base InfoScreen with a character's name and description, and draws that character's
 * picture. The picture is fetched once, when the screen is built.
 */
package com.jalnetor.game.screens;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;

/**
 * Info popup for a tapped character: its name, its description and its current image.
 */
class CharInfoScreen extends InfoScreen {
    private Texture image;

    CharInfoScreen(Graphics graphics, Character character) {
        super(graphics, character.getName(), character.getDescription(), false);
        // Read once here, so a change to the character's look after the popup opens does not show
        // in it.
        image = Images.instance.GetImage(character);
    }

    /**
     * The image goes at tile (5,3), where SpellInfoScreen puts the spell's.
     */
    @Override
    protected void drawImage() {
        // The texture stored at construction is reused on every frame.
        drawCharacterAtTile(image, 5, 3, false);
    }
}
