/*
 * A flying enemy that chases its target and, when adjacent, attacks with ManaSteal damage and
 * plays its own sound. It has no world.vineTurnCounter or flee handling, so neither a positive
 * counter nor flee stops it.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;

public class Squid extends Character {
    public Squid(World w, int x, int y) {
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
        return true;
    }
    @Override
    public String getName() {
        return "Squid";
    }
    @Override
    public String getDescription() {
        return "A floating horror that feeds on magic.\n\nDrains mana\nFlying";
    }

    @Override
    public int getMaxLife() {
        return 2;
    }

    /**
     * Its touch drains 2 mana instead of hurting, while the victim has more than 2.
     */
    @Override
    public DamageType getAttackDamageType() {
        return DamageType.ManaSteal;
    }

    @Override
    public boolean isFlying() {
        return true;
    }

    @Override
    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        if  (c != null)
        {
            if (c.GetTile().distance(GetTile()) == 1)
            {
                this.attack(c);
                // The sound follows the attack call, so it plays on every adjacent turn.
                SoundFx.squid();
            }
            else
                moveCloserTo(c.GetTile());
        }
    }
}
