/*
 * A melee attack with a 0.35-second limit set through TimeLimitAction. Once the accumulated timer
 * passes 0.1 seconds, the target takes one hit of the performer's attack damage type.
 */
package com.jalnetor.game.actions;

import com.jalnetor.game.characters.Character;

public class AttackAction extends TimeLimitAction {

    protected boolean hasAttacked;
    private Character target;

    public AttackAction(Character character, Character target) {
        super(character, 0.35f);
        this.target = target;
    }

    @Override
    public boolean isSpell() {
        return false;
    }

    @Override
    public void Update(float elapsedTime){

        if (isOngoing) {
            super.Update(elapsedTime);

            // hasAttacked ensures only one hit is dealt. For example, with 0.04-second frames the
            // timer reads 0.04, 0.08 and then 0.12, so the hit lands on the third frame.
            if (timer > 0.1 && !hasAttacked) {
                target.wasHit(performer.getAttackDamageType());
                hasAttacked = true;
            }
        }
    }

    @Override
    protected void performEffect(){}
}
