/*
 * A SlideAction whose length sets its time at distance / 8 seconds, so 1 tile takes 0.125 s and 2
 * tiles take 0.25 s.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.Direction;

/**
 * A character blown 1 or 2 tiles by Wind, which has already checked and claimed the landing
 * tile. It slides at 8 tiles per second and lands through setTile, so spikes and signs apply.
 */
public class WindAction extends SlideAction {

    public WindAction(Character character, Direction direction, int distance) {
        super(character, character.GetTile().Step(direction, distance), distance / 8f);
    }
}
