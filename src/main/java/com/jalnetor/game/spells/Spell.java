/*
 * Base type for spells: subclasses supply targeting rules, cost, text and icon, and call perform
 * here so the hero faces the target and pays getManaCost(). requiresTarget defaults to true and
 * applyEffects to doing nothing.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.TilePosition;

public abstract class Spell {
    public abstract boolean canTarget(TilePosition pos, World world);

    public abstract int getManaCost();
    public abstract String getName();
    public abstract String getDescription();

    public abstract Texture getIcon();
    public boolean requiresTarget() {return true;}

    public void perform(TilePosition pos, World world)
    {
        world.GetHero().makeFacing(pos);
        world.GetHero().drawMana(getManaCost());
    }

    public void applyEffects(World world, Character performer)
    {
    }
}
