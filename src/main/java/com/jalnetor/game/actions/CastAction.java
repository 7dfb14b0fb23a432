/*
 * Shows the caster's casting pose for 0.35 s through TimeLimitAction, then runs the spell's
 * applyEffects once, with the stored world and the performer as caster.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.spells.Spell;

/**
 * The caster's casting pose for spells that act directly. When it ends, the spell's
 * applyEffects runs once for the caster.
 */
public class CastAction extends TimeLimitAction {

    private World world;
    private Spell spell;

    public CastAction(Character character, World world, Spell spell) {
        // 0.35 s is the same length as FailAttackAction.
        super(character, 0.35f);
        this.world = world;
        this.spell = spell;
    }

    @Override
    public boolean isSpell() {
        return true;
    }

    @Override
    protected void performEffect() {
        spell.applyEffects(world, performer);
    }
}
