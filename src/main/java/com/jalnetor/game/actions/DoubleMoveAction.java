/*
 * A two-tile slide that takes its timing, offsets and final setTile from SlideAction; the only
 * thing it chooses itself is the sound.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.TilePosition;

/**
 * Moves the performer two tiles in one go (a diagonal step or two straight steps), as the Drake
 * does. Tiles passed over are not stepped on; only the destination is.
 */
public class DoubleMoveAction extends SlideAction {

    public DoubleMoveAction(Character character, TilePosition target) {
        // Two tiles at MoveAction's 8 tiles per second.
        super(character, target, 0.25f);
        // The sound plays when the action is built, not when the performer lands.
        if (character.isFlying())
            SoundFx.fly();
        else
            SoundFx.steps();
    }
}
