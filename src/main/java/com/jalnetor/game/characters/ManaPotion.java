/*
 * A potion that, once the hero consumes it, restores world.manaPotionAmount mana and reports the
 * gain.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;

/**
 * Restores the hero's mana by world.manaPotionAmount when picked up. Area damage breaks it.
 */
public class ManaPotion extends Potion {
	public ManaPotion(World w, int x, int y) {
		super(w, x, y);
	}
	public void applyConsumeEffect(Character c)
	{
		SoundFx.potion();
		// Adds whatever gainMana returns to world.notifyManaGain, so several gains within one turn
		// add up.
		world.notifyManaGain += c.gainMana(world.manaPotionAmount);
	}
	@Override
	public String getName() {
		return "Mana Potion";
	}

	@Override
	public String getDescription() {
		return "Restores " + world.manaPotionAmount + " mana";
	}
}
