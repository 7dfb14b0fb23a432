/*
 * Holds the performer for 0.35 s and then ends with no effect and no sound of its own.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;

/**
 * A missed attack or a failed cast: the performer swings for as long as an AttackAction, but
 * nothing is hit.
 */
public class FailAttackAction extends TimeLimitAction {

    public FailAttackAction(Character character) {
        super(character, 0.35f);
    }

    @Override
    public boolean isSpell() {
        // Reports false even when it stands for a failed cast.
        return false;
    }

    @Override
    protected void performEffect() {}
}
