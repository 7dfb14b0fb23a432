/*
 * Melee demon with two life that attacks an adjacent target or steps closer, backs away from the
 * hero while flee is above 0, and on death leaves a Fireling on its tile.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.TilePosition;

public class Fiend extends Character {
    public Fiend(World w, int x, int y) {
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
        return "Fiend";
    }
    @Override
    public String getDescription() {
        return "A lesser demon from the burning pits.\n\nLeaves a fireling when slain\nDemonic";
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

    /**
     * Runs at the end of the death animation, from the world's update of a copied list, so a
     * character can be added here.
     */
    @Override
    public void makeDead()
    {
        // The tile is read before super.makeDead runs, so the Fireling is placed where the Fiend
        // stood, whatever that call changes.
        TilePosition pos = GetTile();
        super.makeDead();
        // The new Fireling goes straight into the world's character list.
        world.GetCharacters().add(new Fireling(world, pos.GetX(), pos.GetY()));
    }
    protected int getDamage(DamageType damageType)
    {
        // Sun damage counts as 2, a full maximum life; other types follow Character.
        return damageType == DamageType.Sun ? 2 : super.getDamage(damageType);
    }
}
