/*
 * Animates a consumed character flying to a target tile over half a second. The start tile and the
 * item's kind are captured at construction. The owner calls update with elapsed seconds, reads
 * getX and getY to place the image, and drops the swoosh once isCompleted is true.
 */
package com.jalnetor.game.screens;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.LifePotion;
import com.jalnetor.game.characters.Scroll;
import com.jalnetor.game.tiles.TilePosition;

/**
 * A consumed item flying in a straight line from the tile where it was taken to its target tile.
 * Positions are in tile units; the target may lie outside the map, as a spell button's does.
 */
class PotionSwoosh {
    private static final float DURATION = 0.5f;

    /**
     * isLife and isScroll are both false for any other consumed character.
     */
    boolean isLife;
    boolean isScroll;
    /**
     * The start is copied once, so moving or removing the consumed character later does not affect
     * the flight.
     */
    private float startX;
    private float startY;
    /**
     * Kept as given and read on every getX and getY call.
     */
    private TilePosition target;
    private float timer;

    PotionSwoosh(Character consumed, TilePosition target) {
        isLife = consumed instanceof LifePotion;
        isScroll = consumed instanceof Scroll;
        startX = consumed.GetTileX();
        startY = consumed.GetTileY();
        this.target = target;
    }

    void update(float elapsedTime) {
        timer += elapsedTime;
    }

    boolean isCompleted() {
        // The flight ends after 0.5 seconds of accumulated updates, whatever the distance covered.
        return timer >= DURATION;
    }

    float getX() {
        // Straight-line interpolation: from (2, 3) to (10, 0), a timer of 0.25 gives progress 0.5,
        // which puts the image at (6, 1.5).
        return startX + (target.GetX() - startX) * getProgress();
    }

    float getY() {
        return startY + (target.GetY() - startY) * getProgress();
    }

    /**
     * 0 at the start tile, 1 at the target.
     */
    private float getProgress() {
        // The clamp keeps the position on the target once the timer passes the duration.
        return Math.min(timer / DURATION, 1f);
    }
}
