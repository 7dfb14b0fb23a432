/*
 * Melee demon with two life: next to its target it attacks with a KnockbackAttackAction, otherwise
 * it steps closer, and while flee is above 0 it backs away from the hero instead.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.KnockbackAttackAction;
import com.jalnetor.game.rules.DamageType;

public class DemonKnight extends Character {
    public DemonKnight(World w, int x, int y) {
        super(w, x, y);
    }
    public boolean isUnholy() {
        return true;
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
        return "Demon Knight";
    }
    @Override
    public String getDescription() {
        return "A demon clad in black iron, wielding\na massive blade.\n\nKnocks its foes back\nDemonic";
    }

    @Override
    public int getMaxLife() {
        return 2;
    }

    @Override
    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        if (world.vineTurnCounter > 0) return;
        if (flee > 0)
        {
            // Flee always runs from the hero, not from whatever getTarget returned.
            faceAwayFrom(world.GetHero().GetTile());
            moveAwayFrom(world.GetHero().GetTile());
            return;
        }
        if  (c != null)
        {
            if (c.GetTile().distance(GetTile()) == 1)
            {
                makeFacing(c.GetTile());
                // The hit sound plays when the attack starts, before the blow lands.
                SoundFx.hit();
                currentAction = new KnockbackAttackAction(this, c);
            }
            else
                moveCloserTo(c.GetTile());
        }
    }
    protected int getDamage(DamageType damageType)
    {
        // Sun damage counts as 2, its whole maximum life; every other type is left to Character.
        return damageType == DamageType.Sun ? 2 : super.getDamage(damageType);
    }
}
