/*
 * Demonic enemy that chases and attacks like a Goblin, retreats from the hero while flee is
 * positive, takes 2 damage from Sun and explodes on death.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.TilePosition;

public class Jack extends Character{
    public Jack(World w, int x, int y) {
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
        return "Jack-o'-lantern";
    }
    @Override
    public String getDescription() {
        return "Oversized vegetable, imbued with\na demon's soul.\n\nExplodes on death\nDemonic";
    }

    @Override
    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        if (world.vineTurnCounter > 0) return;
        // While fleeing it always moves away from the hero, even when confusion picked a different
        // target.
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

    @Override
    public int getMaxLife() {
        return 1;
    }
    /**
     * Explodes every non-wall tile of the 3×3 square, including its own, then removes itself at
     * once instead of playing a DieAction.
     */
    protected void die()
    {

        for(int dx = -1; dx <= 1; dx++)
            for(int dy = -1; dy <= 1; dy++)
            {
                TilePosition pos= GetTile().add(dx,dy);
                if (! world.IsWall(pos))
                {
                    world.explode(pos);
                }
            }
        SoundFx.fireball();
        world.died(this);
    }
    protected int getDamage(DamageType damageType)
    {
        // Sun deals 2 here, where the base table gives 0, so one Sun hit kills it at its max life
        // of 1.
        return damageType == DamageType.Sun ? 2 : super.getDamage(damageType);
    }

}
