/*
 * Rooted enemy with two life: each turn it attacks its target only if adjacent and otherwise
 * waits, never moving or fleeing.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;

public class Flower extends Character {
    public Flower(World w, int x, int y) {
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
        return "Flower";
    }
    @Override
    public String getDescription() {
        return "A carnivorous flower with a nasty bite.\n\nRooted";
    }

    @Override
    public int getMaxLife() {
        return 2;
    }

    /**
     * Rooted: it never moves, and Wind and Repulsion cannot push it.
     */
    @Override
    public boolean isStuck() {
        // KnockbackAttackAction and PushedAction both check isStuck, so blows leave it on its
        // tile.
        return true;
    }

    @Override
    public void takeTurn() {
        Character c = getTarget();
        // Confusion still counts down on turns the vineTurnCounter check skips.
        if (confused > 0) confused--;
        if (world.vineTurnCounter > 0) return;
        if (c != null && c.GetTile().distance(GetTile()) == 1) this.attack(c);
    }
}
