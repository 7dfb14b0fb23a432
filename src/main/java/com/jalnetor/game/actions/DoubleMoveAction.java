package com.jalnetor.game.actions;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.TilePosition;

/**
 * Moves the performer two tiles in one go (a diagonal step or two straight steps), as the Drake
 * does. Tiles passed over are not stepped on; only the destination is.
 */
public class DoubleMoveAction extends TimeLimitAction {

    private final TilePosition start;
    private final TilePosition target;

    public DoubleMoveAction(Character character, TilePosition target) {
        // Two tiles at MoveAction's 8 tiles per second.
        super(character, 0.25f);
        this.start = character.GetTile();
        this.target = target;
        if (character.isFlying())
            SoundFx.fly();
        else
            SoundFx.steps();
    }

    @Override
    protected void performEffect() {
        performer.setTile(target);
    }

    @Override
    public boolean isSpell() {
        return false;
    }

    /**
     * Partway toward the destination while moving, and 0 once the performer stands on it.
     */
    @Override
    public float getOffsetX() {
        return isOngoing ? (target.GetX() - start.GetX()) * timer / 0.25f : 0;
    }

    @Override
    public float getOffsetY() {
        return isOngoing ? (target.GetY() - start.GetY()) * timer / 0.25f : 0;
    }

    @Override
    public TilePosition getTargetTile() {
        return target;
    }
}
