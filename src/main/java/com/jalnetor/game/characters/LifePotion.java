/*
 * A potion that, once the hero consumes it, heals by world.lifePotionAmount and reports the gain.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;

/**
 * Heals the hero by world.lifePotionAmount when picked up. Area damage breaks it.
 */
public class LifePotion extends Potion {
	public LifePotion(World w, int x, int y) {
		super(w, x, y);
	}
	public void applyConsumeEffect(Character c)
	{
		SoundFx.potion();
		// Adds whatever heal returns to world.notifyLifeGain, so several gains within one turn add
		// up.
		world.notifyLifeGain += c.heal(world.lifePotionAmount);
	}
	@Override
	public String getName() {
		return "Life Potion";
	}

	@Override
	public String getDescription() {
		return "Restores " + world.lifePotionAmount + " life";
	}
}
