/*
 * An undead melee enemy that walks toward its target and attacks when adjacent. A positive
 * world.vineTurnCounter skips its turn after confused is counted down. While flee is positive it
 * backs away from the hero rather than from its target. Sun damage against it is fixed at 2.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;

public class Skeleton extends Character {
    public Skeleton(World w, int x, int y) {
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
        return false;
    }
    @Override
    public String getName() {
        return "Skeleton";
    }
    @Override
    public String getDescription() {
        return "The bones of a long dead warrior,\nraised to fight once more.\n\nUndead";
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
        // Flee is checked before the target, so a fleeing skeleton never attacks.
        if (flee > 0)
        {
            faceAwayFrom(world.GetHero().GetTile());
            moveAwayFrom(world.GetHero().GetTile());
            return;
        }
        if  (c != null)
        {
            if (c.GetTile().distance(GetTile()) == 1) this.attack(c);
            else
                moveCloserTo(c.GetTile());
        }
    }
    protected int getDamage(DamageType damageType)
    {
        // Sun hits always count 2; other types keep Character's value.
        return damageType == DamageType.Sun ? 2 : super.getDamage(damageType);
    }
}
