/*
 * Wraps AttackAction's hit and, on the frame that hit lands, decides once whether to throw the
 * target back by giving it a WasKnockedbackAction.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

/**
 * Melee strike that also throws the target one tile back, away from the attacker, when it
 * survives, is not stuck and the tile behind it is free and in play. Times as AttackAction.
 */
public class KnockbackAttackAction extends AttackAction {

    /**
     * Kept here because the knockback needs the target's tile after the hit.
     */
    private final Character target;
    private boolean hasKnocked;

    public KnockbackAttackAction(Character character, Character target) {
        super(character, target);
        this.target = target;
    }

    @Override
    public void Update(float elapsedTime) {
        super.Update(elapsedTime);
        // Checked once, in the same frame as the hit AttackAction deals.
        if (hasAttacked && !hasKnocked) {
            hasKnocked = true;
            // The direction runs from attacker to target, so behind is one step past the target on
            // that line: an attacker west of its target sends it one tile further east.
            Direction d = performer.GetTile().getDirectionTo(target.GetTile());
            TilePosition behind = target.GetTile().Step(d);
            if (target.hitpoints > 0 && !target.isStuck() && behind.isInPlayableArea()
                    && performer.world.canMoveTo(behind))
                target.currentAction = new WasKnockedbackAction(target, d);
        }
    }
}
