/*
 * Lifesteal spell, kept as one shared instance. perform starts the hero's CastAction with the
 * magic sound, and applyEffects sets the performer's lifesteal count. It needs no target, so
 * canTarget always refuses and requiresTarget returns false.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Lifesteal extends Spell{
    public static Lifesteal instance = new Lifesteal();
    private Lifesteal(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        return false; // lifesteal needs no target, see requiresTarget
    }

    @Override
    public void perform(TilePosition pos, World world) {
        super.perform(pos, world);
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        SoundFx.magic();
    }

    /**
     * The count is set, not added to, so casting again while it is active restarts it at 3 rather
     * than raising it to 5 or 6.
     */
    @Override
    public void applyEffects(World world, Character performer)
    {
        // Set when the cast ends, after this turn's countdown in World.endPlayerTurn, so it lasts
        // the hero's next 3 turns. Attacks then use LifestealAction.
        performer.lifesteal = 3;
    }

    @Override
    public int getManaCost() {
        return 2;
    }

    @Override
    public String getName() {
        return "Lifesteal";
    }

    @Override
    public String getDescription() {
        return "For 3 turns, your attacks heal you\nby 1 when they hit a living creature.";
    }

    @Override
    public boolean requiresTarget()
    {
        return false;
    }

    @Override
    public Texture getIcon() {
        return Images.instance.lifesteal;
    }
}
