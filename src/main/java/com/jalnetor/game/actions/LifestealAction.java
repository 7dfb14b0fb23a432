/*
 * Adds a single heal to AttackAction's hit, keyed off the same hasAttacked flag.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;

/**
 * A melee strike that also heals the attacker by 1 when the victim has a soul. The Energy
 * projectile Character.attack sends only shows the drain.
 */
public class LifestealAction extends AttackAction {

    private Character target;
    private boolean hasHealed;

    public LifestealAction(Character character, Character target) {
        super(character, target);
        this.target = target;
    }

    @Override
    public void Update(float elapsedTime) {
        super.Update(elapsedTime);
        // Heals once, in the same frame as the hit AttackAction deals.
        if (hasAttacked && !hasHealed) {
            hasHealed = true;
            // Only the victim's soul is checked, so a blow that kills still heals; whatever
            // heal(1) returns is added to the world's notifyLifeGain.
            if (target.hasSoul())
                performer.world.notifyLifeGain += performer.heal(1);
        }
    }
}
