/*
 * Basic melee enemy: each turn it takes its target from getTarget, attacks when the target is at
 * distance 1, and otherwise steps closer with moveCloserTo.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;

public class Goblin extends Character {
    public Goblin(World w, int x, int y) {
        super(w, x, y);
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
        return "Goblin";
    }
    @Override
    public String getDescription() {
        return "A small and malevolent creature.\nMore annoying than dangerous.";
    }

    @Override
    public int getMaxLife() {
        return 1;
    }

    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        // Vines skip the rest of the turn, but confused has already been counted down above.
        if (world.vineTurnCounter > 0) return;
        if  (c != null)
        {
            if (c.GetTile().distance(GetTile()) == 1) this.attack(c);
            else
                moveCloserTo(c.GetTile());
        }

    }
    public boolean isUnholy() {
        return false;
    }
}
