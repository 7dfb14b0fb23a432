/*
 * A slow undead melee enemy that attacks when adjacent but walks only on every other turn spent
 * approaching. A positive world.vineTurnCounter skips its turn. While flee is positive it backs
 * away from the hero at full pace. Sun damage against it is fixed at 2.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;

public class Zombie extends Character {
    /**
     * Flips every turn the zombie would walk, so it walks only every other time.
     */
    private boolean walkTurn;

    public Zombie(World w, int x, int y) {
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
        return "Zombie";
    }
    @Override
    public String getDescription() {
        return "A rotting corpse, risen from its grave.\nHungry, but slow.\n\nMoves every other turn\nUndead";
    }

    @Override
    public int getMaxLife() {
        return 1;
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
            // Attacking does not flip walkTurn, so the walking rhythm picks up where it left off.
            if (c.GetTile().distance(GetTile()) == 1) this.attack(c);
            else
            {
                // Starting from false, it becomes true and walks on the first approach turn, then
                // waits, then walks again.
                walkTurn = !walkTurn;
                if (walkTurn)
                    moveCloserTo(c.GetTile());
            }
        }
    }
    protected int getDamage(DamageType damageType)
    {
        // Sun hits always count 2; other types keep Character's value.
        return damageType == DamageType.Sun ? 2 : super.getDamage(damageType);
    }
}
