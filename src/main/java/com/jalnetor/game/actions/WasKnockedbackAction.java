/*
 * A one-tile SlideAction lasting 0.25 s, half the speed of an ordinary step at 8 tiles per second.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.Direction;

/**
 * The victim of a KnockbackAttackAction sliding one tile in the given direction. It lands with
 * setTile, so spikes and symbols there still count.
 */
public class WasKnockedbackAction extends SlideAction {

    public WasKnockedbackAction(Character character, Direction direction) {
        super(character, character.GetTile().Step(direction), 0.25f);
    }
}
