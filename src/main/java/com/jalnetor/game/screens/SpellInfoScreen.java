/*
 * Info popup for a spell that adds its picture, a mana icon and its mana cost. Choosing it teaches
 * the spell to the hero and reports to the world that a scroll of that spell at the hero's tile
 * was consumed.
 */
package com.jalnetor.game.screens;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Scroll;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.spells.Spell;

public class SpellInfoScreen extends InfoScreen {
    private String manaCost;
    private Texture image;
    private World world;
    private Spell spell;

    public SpellInfoScreen(Graphics graphics, Spell spell, Texture image, boolean isSelect, World world) {
        super(graphics, spell.getName(), spell.getDescription(), isSelect);
        this.image = image;
        manaCost = Integer.toString(spell.getManaCost());
        this.world = world;
        this.spell = spell;
    }

    @Override
    protected void drawImage() {
        // Tile (5,10) starts at x 128, so the cost text at x 148 sits just right of the 16-pixel
        // mana icon.
        drawCharacterAtTile(image, 5, 3, false);
        drawCharacterAtTile(Images.instance.mana, 5, 10, false);
        graphics.getSmallFont().draw(graphics.getBatch(), manaCost, 148, 30);
    }

    @Override
    protected void confirmed() {
        world.GetHero().learn(spell);
        world.notifyConsumed(new Scroll(world, spell, world.GetHero().GetTileX(), world.GetHero().GetTileY()));
    }
}
