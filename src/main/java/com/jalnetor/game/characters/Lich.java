/*
 * A flying undead enemy that hunts its target and shoots a Spark at it from up to RANGE tiles
 * away, walking closer when the target is farther. While flee is positive it ignores its target
 * and backs away from the hero. Sun damage against it is fixed at 2.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.projectiles.Spark;
import com.jalnetor.game.rules.DamageType;

public class Lich extends Character {
    /**
     * Compared with <=, so a target exactly 4 tiles away is shot, including one on an adjacent
     * tile.
     */
    private static final int RANGE = 4;

    public Lich(World w, int x, int y) {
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
        return "Lich";
    }
    @Override
    public String getDescription() {
        return "A sorcerer who cheated death, and\nlost all but his power.\n\nIts sparks steal spells\nRange 4\nFlying\nUndead";
    }

    @Override
    public int getMaxLife() {
        return 4;
    }

    @Override
    public boolean isFlying() {
        return true;
    }

    @Override
    public void takeTurn() {
        Character c = getTarget();
        // No world.vineTurnCounter check follows, so a positive counter does not stop this turn.
        if (confused > 0) confused--;
        if (flee > 0)
        {
            faceAwayFrom(world.GetHero().GetTile());
            moveAwayFrom(world.GetHero().GetTile());
            return;
        }
        if  (c != null)
        {
            if (c.GetTile().distance(GetTile()) <= RANGE)
            {
                SoundFx.magic();
                // rangedAttack runs first; the Spark added next is only the visible projectile.
                rangedAttack(c);
                world.addProjectile(new Spark(this, c, world));
            }
            else
                moveCloserTo(c.GetTile());
        }
    }
    protected int getDamage(DamageType damageType)
    {
        // Sun hits always count 2; every other type keeps Character's value.
        return damageType == DamageType.Sun ? 2 : super.getDamage(damageType);
    }
}
