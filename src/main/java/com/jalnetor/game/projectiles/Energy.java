/*
 * A projectile that adds no behaviour to Projectile: it overrides nothing, so whatever happens
 * when it arrives is Projectile's own.
 */
package com.jalnetor.game.projectiles;

import com.jalnetor.game.World;

/**
 * Life force flying from a drained creature to the one draining it (Lifesteal attacks, Soul
 * Vortex). It only shows the drain: the sender deals the damage and the healing itself.
 */
public class Energy extends Projectile {

    /**
     * The source and target are passed to Projectile unchanged.
     */
    public Energy(com.jalnetor.game.characters.Character source, com.jalnetor.game.characters.Character target, World world) {
        super(source, target, world);
    }
}
