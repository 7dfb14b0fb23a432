/*
 * A growing enemy. For its first three turns it is a rooted bud with 1 life and only advances
 * budstate. When it is fully grown, its life is refilled to 3, and from the next turn it walks
 * toward its target and attacks when adjacent.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;

public class Plant extends Character {
    /**
     * 0, 1 and 2 are the bud's stages; it grows one stage each turn and from 3 on it is a
     * grown plant that walks and attacks.
     */
    public int budstate;

    public Plant(World w, int x, int y) {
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
        return "Plant";
    }
    @Override
    public String getDescription() {
        return "A man-eating plant. Best cut down\nwhile it is still a bud.\n\nGrows in 3 turns";
    }

    /**
     * A bud has 1 life and the grown plant 3. The constructor runs this while budstate is 0.
     */
    @Override
    public int getMaxLife() {
        // Trace: at budstate 0–2 this returns 1; from 3 on it returns 3.
        return budstate > 2 ? 3 : 1;
    }

    /**
     * A bud is rooted.
     */
    @Override
    public boolean isStuck() {
        return budstate <= 2 || super.isStuck();
    }

    @Override
    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        // Growth comes before the world.vineTurnCounter check, so vines never delay a bud.
        if (budstate <= 2)
        {
            budstate++;
            if (budstate > 2)
                hitpoints = getMaxLife();
            return;
        }
        if (world.vineTurnCounter > 0) return;
        if  (c != null)
        {
            if (c.GetTile().distance(GetTile()) == 1) this.attack(c);
            else
                moveCloserTo(c.GetTile());
        }
    }
}
