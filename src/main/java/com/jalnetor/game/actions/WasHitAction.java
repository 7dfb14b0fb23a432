/*
 * Keeps the hero in its flinch for 0.25 s through TimeLimitAction and then ends; nothing changes
 * when it ends.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;

/**
 * The hero flinches after taking a hit. A strike lands 0.1 s into a 0.35 s AttackAction, so
 * 0.25 s ends the flinch together with the attacker's strike.
 */
public class WasHitAction extends TimeLimitAction {

    public WasHitAction(Character character) {
        super(character, 0.25f);
    }

    @Override
    public boolean isSpell() {
        return false;
    }

    /**
     * Nothing to do: the damage was already taken in wasHit.
     */
    @Override
    protected void performEffect() {}
}
