/*
 * Melee enemy with one life that attacks an adjacent target or steps closer; it stays hidden while
 * its public invisible flag is true, and isInvisible reports that flag.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;

public class Ghast extends Character {
    /**
     * Hidden until revealed: casting Wall of Ice, Warding Symbol or Teleport on its tile sets this
     * false. Inner Sight only shows it while it lasts.
     */
    public boolean invisible = true;

    public Ghast(World w, int x, int y) {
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
        return "Ghast";
    }
    @Override
    public String getDescription() {
        return "A pale stalker that hides in plain\nsight.\n\nInvisible";
    }

    @Override
    public int getMaxLife() {
        return 1;
    }

    @Override
    public boolean isInvisible() {
        // Other code sets the field directly; nothing in this class ever clears it.
        return invisible;
    }

    @Override
    public void takeTurn() {
        Character c = getTarget();
        if (confused > 0) confused--;
        if (world.vineTurnCounter > 0) return;
        if  (c != null)
        {
            // It keeps acting while hidden, since its turn never reads the invisible flag.
            if (c.GetTile().distance(GetTile()) == 1) this.attack(c);
            else
                moveCloserTo(c.GetTile());
        }
    }
}
