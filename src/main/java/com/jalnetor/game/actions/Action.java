/*
 * Base for timed actions that a character performs. Update() adds frame time to timer, and each
 * subclass decides when isOngoing turns false and whether the action counts as a spell. By default
 * there is no drawing offset and the target is the performer's own tile.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.TilePosition;

public abstract class Action {
    protected float timer = 0;
    protected boolean isOngoing = true;
    protected Character performer;

    public Action(Character character) {
        this.performer = character;
    }

    public void Update(float elapsedTime) {timer += elapsedTime;}
    public abstract boolean isSpell();
    public boolean isOngoing(){
        return isOngoing;
    }

    public float getOffsetX() {
        return 0;
    }

    public float getOffsetY() {
        return 0;
    }

    public TilePosition getTargetTile() {
        return performer.GetTile();
    }
    public float getTimer(){return timer;}
}
