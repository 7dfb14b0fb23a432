/*
 * Kinds of damage a hit carries, as passed to wasHit.
 */
package com.jalnetor.game.rules;

public enum DamageType {
    Normal, Fire, Lightning, ManaSteal, Sun, SpellSteal
}
