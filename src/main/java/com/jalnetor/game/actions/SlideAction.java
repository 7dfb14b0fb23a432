/*
 * Base for all fixed-time slides: subclasses give only a target and a duration, and this class
 * supplies the animation and the landing.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.TilePosition;

/**
 * Slides the performer from its tile to a target tile over a fixed time, then lands it there with
 * setTile, so spikes and symbols there still count. Tiles passed over are not stepped on.
 */
public abstract class SlideAction extends TimeLimitAction {

    /**
     * The tile at construction, kept so the offsets are measured from where the slide began.
     */
    private final TilePosition start;
    protected final TilePosition target;

    public SlideAction(Character character, TilePosition target, float duration) {
        super(character, duration);
        this.start = character.GetTile();
        this.target = target;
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
     * Partway toward the target while sliding, and 0 once the performer stands on it. The timer
     * stays below the duration exactly while the slide is ongoing; comparing the two also keeps a
     * slide of no length (duration 0) from dividing by zero.
     */
    @Override
    public float getOffsetX() {
        // Example: a slide two tiles right over 0.25 s gives an offset of 1 at 0.125 s.
        return timer < duration ? (target.GetX() - start.GetX()) * timer / duration : 0;
    }

    @Override
    public float getOffsetY() {
        return timer < duration ? (target.GetY() - start.GetY()) * timer / duration : 0;
    }

    @Override
    public TilePosition getTargetTile() {
        // Reports the landing tile during the slide and the performer's real tile once the slide
        // has ended.
        return isOngoing ? target : performer.GetTile();
    }
}
