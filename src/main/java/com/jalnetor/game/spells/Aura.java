/*
 * Holy aura spell, kept as one shared instance. perform starts the hero's CastAction and plays the
 * aura sound, and the spell's work happens in applyEffects: every enemy that qualifies gets a flee
 * count and a visible AuraEffect. It needs no target, so canTarget always refuses and
 * requiresTarget returns false.
 */
package com.jalnetor.game.spells;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.CastAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.effects.AuraEffect;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.tiles.TilePosition;

public class Aura extends Spell{
    /**
     * The private constructor prevents other instances, so every use of this spell refers to this
     * one object.
     */
    public static Aura instance = new Aura();
    private Aura(){}

    @Override
    public boolean canTarget(TilePosition pos, World world){
        return false; // aura needs no target, see requiresTarget
    }

    @Override
    public void perform(TilePosition pos, World world) {
        // The hero always casts, whatever pos is; pos is only passed on to super.perform.
        super.perform(pos, world);
        world.GetHero().currentAction = new CastAction(world.GetHero(), world, this);
        SoundFx.aura();
    }

    @Override
    public void applyEffects(World world, Character performer)
    {
        // Applied by CastAction when the cast ends. Only unholy enemies on lit tiles within range
        // 3 are affected; each flees for its next 3 turns.
        for (Character c : world.GetCharacters())
        {
            // Distance is measured from the performer's tile when the effects are applied.
            // Example: a lit unholy enemy 3 tiles away flees, while one 4 tiles away, or one 1
            // tile away on a dark tile, does not.
            if (c.isEnemy() && c.isUnholy() && !world.isDark(c.GetTile())
                    && c.GetTile().distance(performer.GetTile()) <= 3)
            {
                // The count is set to 3, not added to, so a second aura on an enemy that is
                // already fleeing restarts its count instead of stacking.
                c.flee = 3;
                world.addAuraEffect(new AuraEffect(world, c));
            }
        }
    }

    @Override
    public int getManaCost() {
        return 2;
    }

    @Override
    public String getName() {
        return "Aura";
    }

    @Override
    public String getDescription() {
        return "A holy aura makes undead and demonic\ncreatures near you flee for 3 turns.\nRange 3.";
    }

    @Override
    public boolean requiresTarget()
    {
        return false;
    }

    @Override
    public Texture getIcon() {
        return Images.instance.aura;
    }
}
