/*
 * Sunbeam spell: the target only picks a direction and must be exactly 1 tile from the hero.
 * Casting queues a SunrayAction along the hero-to-target direction, and that action applies the
 * beam's effects.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.SunrayAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Sunray extends Spell{
    public static Sunray instance = new Sunray();
    private Sunray(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){

        int dist = pos.distance(world.GetHero().GetTile());
        // No darkness, wall or occupancy test is made, so any tile at distance 1 qualifies,
        // including a wall next to the hero.
        return dist == 1;
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);

        world.GetHero().currentAction = new SunrayAction(world.GetHero(),
                world.GetHero().GetTile().getDirectionTo(pos), world);
        SoundFx.sunbeam();
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
        // effects applied by the action
    }

    @Override
    public int getManaCost() {
        return 3;
    }

    @Override
    public String getName() {
        return "Sunbeam";
    }

    @Override
    public String getDescription() {
        return "Shoots a beam in a straight line.\nIt does double damage to undead or\ndemonic creatures, but no damage to\nother creatures.";
    }

    @Override
    public Texture getIcon() {
        return Images.instance.sunray;
    }
}
