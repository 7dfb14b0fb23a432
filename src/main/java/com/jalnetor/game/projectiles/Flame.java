/*
 * A projectile that, once its flight ends, hits its target with Fire damage; flight and timing
 * come from Projectile.
 */
package com.jalnetor.game.projectiles;

import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;

public class Flame extends Projectile {

    public Flame(com.jalnetor.game.characters.Character caster, com.jalnetor.game.characters.Character target, World world) {
        super(caster, target, world);
    }

    @Override
    protected void performEffect() {
        target.wasHit(DamageType.Fire);
    }
}
