/*
 * Plays the hero's 0.5 s death and then calls the world's levelFailed exactly once, through
 * TimeLimitAction.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;

/**
 * The hero's death. Unlike DieAction the hero is not removed from the world, and it stays the
 * hero's action afterwards so the dead frame keeps showing.
 */
public class HeroDieAction extends TimeLimitAction {

    public HeroDieAction(Character character) {
        super(character, 0.5f);
    }

    @Override
    public boolean isSpell() {
        // Not a spell, whatever killed the hero.
        return false;
    }

    @Override
    protected void performEffect() {
        // The level fails only after the 0.5 s passed to super, so the death plays first.
        performer.world.levelFailed();
    }
}
