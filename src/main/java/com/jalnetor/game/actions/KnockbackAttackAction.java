package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

/**
 * Melee strike that also throws the target one tile back, away from the attacker, when it
 * survives, is not stuck and the tile behind it is free and in play. Times as AttackAction.
 */
public class KnockbackAttackAction extends TimeLimitAction {

    private final Character target;
    private boolean hasAttacked;

    public KnockbackAttackAction(Character character, Character target) {
        super(character, 0.35f);
        this.target = target;
    }

    @Override
    public void Update(float elapsedTime) {
        if (isOngoing) {
            super.Update(elapsedTime);
            if (timer > 0.1 && !hasAttacked) {
                hasAttacked = true;
                Direction d = performer.GetTile().getDirectionTo(target.GetTile());
                target.wasHit(performer.getAttackDamageType());
                TilePosition behind = target.GetTile().Step(d);
                if (target.hitpoints > 0 && !target.isStuck() && behind.isInPlayableArea()
                        && performer.world.canMoveTo(behind))
                    target.currentAction = new WasKnockedbackAction(target, d);
            }
        }
    }

    /**
     * Left empty because the strike is dealt in Update.
     */
    @Override
    protected void performEffect() {}

    @Override
    public boolean isSpell() {
        return false;
    }
}
