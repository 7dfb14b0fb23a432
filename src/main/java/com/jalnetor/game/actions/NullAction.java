/*
 * An action that is already finished when built, because the constructor sets isOngoing to false.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;

public class NullAction extends Action {

    public NullAction(Character character) {
        super(character);
        isOngoing = false;
    }

    @Override
    public boolean isSpell() {
        return false;
    }
}
