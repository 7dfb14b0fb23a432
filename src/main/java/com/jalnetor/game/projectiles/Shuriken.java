/*
 * A projectile whose only addition to Projectile is its effect on landing: one hit of type Normal
 * on its target.
 */
package com.jalnetor.game.projectiles;

import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;

/**
 * Thrown star, as the Ninja throws. Normal damage to its target when it lands.
 */
public class Shuriken extends Projectile {

    public Shuriken(com.jalnetor.game.characters.Character thrower, com.jalnetor.game.characters.Character target, World world) {
        super(thrower, target, world);
    }

    @Override
    protected void performEffect() {
        // Only the damage type is passed. The shuriken carries no amount of its own, so how much
        // the hit costs depends on the target's wasHit.
        target.wasHit(DamageType.Normal);
    }
}
