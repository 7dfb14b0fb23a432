/*
 * An enemy that fights in melee when adjacent and throws a Shuriken from 2 to RANGE tiles, walking
 * closer when the target is farther. A positive world.vineTurnCounter skips its turn. It has no
 * flee handling.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.projectiles.Shuriken;

public class Ninja extends Character {
    /**
     * With dist == 1 taken by melee, throws happen only at 2 or 3 tiles.
     */
    private static final int RANGE = 3;

    public Ninja(World w, int x, int y) {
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
        return "Ninja";
    }
    @Override
    public String getDescription() {
        return "A silent assassin from the east.\n\nThrows shuriken\nRange 3";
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
        if  (c != null)
        {
            int dist = c.GetTile().distance(GetTile());
            if (dist == 1) this.attack(c);
            else if (dist <= RANGE)
            {
                SoundFx.attack();
                rangedAttack(c);
                world.addProjectile(new Shuriken(this, c, world));
            }
            else
                moveCloserTo(c.GetTile());
        }
    }
}
