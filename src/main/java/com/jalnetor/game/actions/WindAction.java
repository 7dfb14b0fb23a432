package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

/**
 * A character blown 1 or 2 tiles by Wind, which has already checked and claimed the landing
 * tile. It slides at 8 tiles per second and lands through setTile, so spikes and signs apply.
 */
public class WindAction extends Action {

    private static final float TILES_PER_SECOND = 8;
    private Direction direction;
    private int distance;
    private TilePosition target;
    private float moved;

    public WindAction(Character character, Direction direction, int distance) {
        super(character);
        this.direction = direction;
        this.distance = distance;
        target = character.GetTile().Step(direction, distance);
    }

    @Override
    public void Update(float elapsedTime) {
        if (!isOngoing) return;
        super.Update(elapsedTime);
        moved += TILES_PER_SECOND * elapsedTime;
        if (moved >= distance) {
            // Cleared first, so the offsets drop to 0 as the tile changes.
            isOngoing = false;
            performer.setTile(target);
        }
    }

    @Override
    public float getOffsetX() {
        return isOngoing ? direction.getX() * moved : 0;
    }

    @Override
    public float getOffsetY() {
        return isOngoing ? direction.getY() * moved : 0;
    }

    @Override
    public TilePosition getTargetTile() {
        return isOngoing ? target : performer.GetTile();
    }

    @Override
    public boolean isSpell() {
        return false;
    }
}
