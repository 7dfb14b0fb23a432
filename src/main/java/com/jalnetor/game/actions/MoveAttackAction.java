/*
 * Moves one tile and then strikes, all timed from one timer: the step is fixed at construction,
 * the landing happens through setTile at 0.125 s, and the offsets animate the walk until then.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

/**
 * One step in a direction, then a strike at the target if the step brought it next to it.
 * The step takes 0.125 s (8 tiles per second, as MoveAction); the strike lands 0.1 s later and
 * the action ends 0.35 s after the step, as an AttackAction would.
 */
public class MoveAttackAction extends Action {

    private static final float STEP = 0.125f;
    private final Direction direction;
    private final Character target;
    /**
     * Fixed when the action is built; getTargetTile reports it from the start.
     */
    private final TilePosition step;
    private boolean moved;
    private boolean hasAttacked;

    public MoveAttackAction(Character character, Direction direction, Character target) {
        super(character);
        this.direction = direction;
        this.target = target;
        this.step = character.GetTile().Step(direction);
        if (character.isFlying())
            SoundFx.fly();
        else
            SoundFx.steps();
    }

    @Override
    public void Update(float elapsedTime) {
        if (!isOngoing) return;
        super.Update(elapsedTime);
        if (!moved && timer >= STEP) {
            performer.setTile(step);
            moved = true;
        }
        // The strike is tried once, past 0.225 s; if the target has died or is no longer adjacent,
        // the blow is spent without effect.
        if (moved && !hasAttacked && timer > STEP + 0.1f) {
            hasAttacked = true;
            if (target.hitpoints > 0 && target.GetTile().distance(performer.GetTile()) == 1) {
                performer.makeFacing(target.GetTile());
                SoundFx.hit();
                target.wasHit(performer.getAttackDamageType());
            }
        }
        // Ends at 0.475 s whether or not a blow landed.
        if (timer >= STEP + 0.35f)
            isOngoing = false;
    }

    @Override
    public boolean isSpell() {
        return false;
    }

    @Override
    public float getOffsetX() {
        // Grows from 0 to one tile over the first 0.125 s (half a tile at 0.0625 s), then drops to
        // 0 once the performer stands on the new tile.
        return moved ? 0 : direction.getX() * timer / STEP;
    }

    @Override
    public float getOffsetY() {
        return moved ? 0 : direction.getY() * timer / STEP;
    }

    @Override
    public TilePosition getTargetTile() {
        return step;
    }
}
