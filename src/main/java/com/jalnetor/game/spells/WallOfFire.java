/*
 * Wall of Fire: the target must be a lit, non-wall tile in the playable area on the hero's row or
 * column, 1 to 3 tiles away. Casting explodes that tile, then up to 3 tiles on each side across
 * the hero-to-target line, for at most 7 explosions. It also gives the hero a CastAction.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

public class WallOfFire extends Spell{
    public static WallOfFire instance = new WallOfFire();
    private WallOfFire(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){

        int dist = pos.distance(world.GetHero().GetTile());
        return ((world.GetHero().GetTileX() == pos.GetX()
                    || world.GetHero().GetTileY() == pos.GetY()) &&
                1 <= dist && dist <= 3
                && !world.isDark(pos)
                && !world.IsWall(pos)
                && pos.isInPlayableArea());
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
        // explosions are applied in perform
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        // the wall runs perpendicular to the line between hero and target
        Direction dir = pos.getDirectionTo(world.GetHero().GetTile()).rotateLeft();
        world.explode(pos);
        TilePosition p;
        // Each side stops at its first wall or out-of-area tile, so fire never passes a wall. If
        // the tile two steps to one side is a wall, that side adds only one explosion, giving at
        // most 1 + 1 + 3 = 5.
        for (int i = 1; i <= 3; ++i) {
            p = pos.Step(dir, i);
            if (p.isInPlayableArea() && !world.IsWall(p))
                world.explode(p);
            else
                break;
        }
        // Negative step counts walk the other way along dir, mirroring the first loop.
        for (int i = -1; i >= -3; --i) {
            p = pos.Step(dir, i);
            if (p.isInPlayableArea() && !world.IsWall(p))
                world.explode(p);
            else
                break;
        }
        SoundFx.fireball();
    }

    @Override
    public int getManaCost() {
        return 3;
    }

    @Override
    public String getName() {
        return "Wall of fire";
    }

    @Override
    public String getDescription() {
        return "A wall of fire seven tiles wide erupts.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.walloffire;
    }
}
