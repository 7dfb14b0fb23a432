/*
 * Subclasses supply only a duration and performEffect; a duration of 0 fires the effect on the
 * first update.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;

/**
 * An action that lasts a fixed time. When the time runs out it stops and performs its effect once.
 */
public abstract class TimeLimitAction extends Action {

    protected final float duration;

    public TimeLimitAction(Character character, float duration) {
        super(character);
        this.duration = duration;
    }

    @Override
    public void Update(float elapsedTime) {
        if (isOngoing) {
            super.Update(elapsedTime);
            if (timer >= duration) {
                // The flag is cleared first, so the effect already sees the action as finished and
                // no later Update can run it again.
                isOngoing = false;
                performEffect();
            }
        }
    }

    protected abstract void performEffect();
}
