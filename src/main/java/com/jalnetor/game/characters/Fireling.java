/*
 * Passive hazard left behind by a Fiend; it refuses every attacker, and its flags keep it out of
 * effects that only touch enemies.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;

/**
 * A small flame left behind by a slain Fiend. It does not act and cannot be attacked: whoever
 * steps onto it puts it out and takes Fire damage (Character.setTile). Fire and other damage
 * destroy it. Not an enemy, so it never keeps a level from being won.
 */
public class Fireling extends Character {
    public Fireling(World w, int x, int y) {
        super(w, x, y);
    }
    public boolean isAttackableBy(Character c)
    {
        // Every character is refused, the hero included.
        return false;
    }
    public boolean isUnholy() {
        return false;
    }
    /**
     * Not an enemy, so LightningAction never jumps to it.
     */
    public boolean isEnemy()
    {
        return false;
    }
    public boolean hasSoul() {
        return false;
    }
    @Override
    public String getName() {
        return "Fireling";
    }
    @Override
    public String getDescription() {
        return "A small, living flame.\n\nBurns whoever steps on it";
    }

    @Override
    public int getMaxLife() {
        return 1;
    }
}
