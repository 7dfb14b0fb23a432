package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

/**
 * The victim of a KnockbackAttackAction sliding one tile in the given direction. It lands with
 * setTile, so spikes and symbols there still count.
 */
public class WasKnockedbackAction extends TimeLimitAction {

    private static final float DURATION = 0.25f;
    private final Direction direction;
    private final TilePosition target;

    public WasKnockedbackAction(Character character, Direction direction) {
        super(character, DURATION);
        this.direction = direction;
        this.target = character.GetTile().Step(direction);
    }

    @Override
    protected void performEffect() {
        performer.setTile(target);
    }

    @Override
    public boolean isSpell() {
        return false;
    }

    @Override
    public float getOffsetX() {
        return isOngoing ? direction.getX() * timer / DURATION : 0;
    }

    @Override
    public float getOffsetY() {
        return isOngoing ? direction.getY() * timer / DURATION : 0;
    }

    @Override
    public TilePosition getTargetTile() {
        return target;
    }
}
