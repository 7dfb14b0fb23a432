/*
 * A projectile whose only addition to Projectile is its effect on landing: one SpellSteal hit on
 * its target.
 */
package com.jalnetor.game.projectiles;

import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;

/**
 * Magic spark, as the Lich casts. When it lands it steals one of the hero's spells (the Wizard
 * handles SpellSteal); any other target takes it as a normal hit.
 */
public class Spark extends Projectile {

    public Spark(com.jalnetor.game.characters.Character caster, com.jalnetor.game.characters.Character target, World world) {
        super(caster, target, world);
    }

    @Override
    protected void performEffect() {
        // Every target gets the same SpellSteal type. Whether that steals a spell or counts as a
        // normal hit depends on the target's own wasHit.
        target.wasHit(DamageType.SpellSteal);
    }
}
