/*
 * Obliterate spell, kept as one shared instance. canTarget accepts only visible walls near the
 * hero inside the playable area. perform starts the hero's CastAction and changes the tile through
 * world.obliterate at once. It does not override applyEffects.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Obliterate extends Spell{
    public static Obliterate instance = new Obliterate();
    private Obliterate(){}

    /**
     * The checks short-circuit from left to right. Example: a wall 2 tiles away on the outer ring
     * fails isInPlayableArea, so IsWall and isVisible are never asked.
     */
    @Override
    public boolean canTarget(TilePosition pos, World world){
        // A visible wall or ice wall within distance 3. The outer ring of the map cannot be
        // obliterated.
        return (world.GetHero().GetTile().distance(pos) <= 3
                && pos.isInPlayableArea()
                && world.IsWall(pos)
                && world.isVisible(pos.GetX(), pos.GetY()));
    }

    /**
     * The tile changes as soon as perform runs, right after the CastAction is created.
     */
    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        SoundFx.magic();
        // An ice wall only breaks; any other wall becomes open floor for the rest of this map.
        world.obliterate(pos);
    }

    @Override
    public int getManaCost() {
        return 2;
    }

    @Override
    public String getName() {
        return "Obliterate";
    }

    @Override
    public String getDescription() {
        return "Destroys a wall, leaving open floor.\nRange 3.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.obliterate1;
    }
}
