/*
 * Stone enemy with three life that attacks adjacent targets or steps closer, and loses its next
 * turn after any hit that hurts it without killing it.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;

public class Guardian extends Character {
    /**
     * Set by any blow that hurts without killing; the Guardian then loses its next turn.
     */
    private boolean stunned;

    public Guardian(World w, int x, int y) {
        super(w, x, y);
    }
    public boolean isUnholy() {
        return false;
    }
    public boolean isEnemy()
    {
        return true;
    }
    public boolean hasSoul() {
        return false;
    }
    @Override
    public String getName() {
        return "Guardian";
    }
    @Override
    public String getDescription() {
        return "A sentinel of enchanted stone, bound\nto guard its post forever.\n\nStunned when hurt: loses a turn";
    }

    @Override
    public int getMaxLife() {
        return 3;
    }

    public boolean isStunned() {
        return stunned;
    }

    @Override
    public void wasHit(DamageType damageType) {
        super.wasHit(damageType);
        // A blow whose getDamage is 0 does not stun; with 3 life, a 1-point hit leaves 2 and sets
        // the flag.
        if (hitpoints > 0 && getDamage(damageType) > 0)
            stunned = true;
    }

    @Override
    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        // Checked before vineTurnCounter, so the stun is used up even on a turn that check would
        // skip; several hits before its turn still cost only one turn, since stunned is a boolean.
        if (stunned)
        {
            stunned = false;
            return;
        }
        if (world.vineTurnCounter > 0) return;
        if  (c != null)
        {
            if (c.GetTile().distance(GetTile()) == 1) this.attack(c);
            else
                moveCloserTo(c.GetTile());
        }
    }
}
