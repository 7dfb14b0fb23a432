/*
 * A non-spell action with a 0.35-second time limit and an empty performEffect.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;

public class ThrowAction extends TimeLimitAction {


    public ThrowAction(Character character, Character target) {
        super(character, 0.35f);
    }

    @Override
    protected void performEffect() {

    }

    @Override
    public boolean isSpell() {
        return false;
    }
}
