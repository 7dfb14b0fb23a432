/*
 * Ranged enemy with one life: each turn it either attacks a target within 3 tiles, through
 * rangedAttack plus a Flame projectile added to the world, or steps toward it.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.projectiles.Flame;

public class DarkElf extends Character {
    private static final int RANGE = 3;

    public DarkElf(World w, int x, int y) {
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
        return "Dark Elf Mage";
    }
    @Override
    public String getDescription() {
        return "A mage of the dark elves, schooled\nin the fire arts.\n\nCasts flames\nRange 3";
    }

    @Override
    public int getMaxLife() {
        return 1;
    }

    @Override
    public void takeTurn() {
        Character c = getTarget();
        // Confusion counts down before the vineTurnCounter check, so it still wears off on turns
        // that check skips.
        if (confused > 0) confused--;
        if (world.vineTurnCounter > 0) return;
        if  (c != null)
        {
            // At distance 3 it fires; at distance 4 it moves.
            if (c.GetTile().distance(GetTile()) <= RANGE)
            {
                SoundFx.flame();
                rangedAttack(c);
                world.addProjectile(new Flame(this, c, world));
            }
            else
                moveCloserTo(c.GetTile());
        }
    }
}
