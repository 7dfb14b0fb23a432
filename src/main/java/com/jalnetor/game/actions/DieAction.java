/*
 * A death action with a 0.5-second limit; its performEffect marks the performer dead through
 * makeDead().
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;

public class DieAction extends TimeLimitAction {

    public DieAction(Character character) {
        super(character, 0.5f);
    }

    @Override
    public boolean isSpell() {
        return false;
    }

    @Override
    protected void performEffect() {
        performer.makeDead();
    }
}
