/*
 * Swiftness is a spell cast without a target. Casting starts a CastAction for the hero and plays
 * the magic sound. It also sets the world's swiftness counter, which the turn logic in World
 * reads.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Swiftness extends Spell{
    /**
     * The only instance, since the constructor is private.
     */
    public static Swiftness instance = new Swiftness();
    private Swiftness(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        return false; // swiftness needs no target, see requiresTarget
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        // The cast becomes the hero's current action and replaces any action that was there
        // before.
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        SoundFx.magic();
        // Set here, not when the cast ends, because the endPlayerTurn right after this cast must
        // already use one charge: the hero then gets 3 more actions before the enemies move twice
        // (World.endPlayerTurn).
        world.swiftness = 4;
    }

    @Override
    public int getManaCost() {
        // Costs 3 mana, as Vine does.
        return 3;
    }

    @Override
    public String getName() {
        return "Swiftness";
    }

    @Override
    public String getDescription() {
        return "Take 3 more actions before your foes\ncan act. You lose your turn after.";
    }

    @Override
    public boolean requiresTarget()
    {
        return false;
    }

    @Override
    public Texture getIcon() {
        return Images.instance.timeshift;
    }
}
