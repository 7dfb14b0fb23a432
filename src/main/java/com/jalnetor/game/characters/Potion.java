/*
 * The common base of map potions. They cannot be attacked, only a PlayerCharacter can consume
 * them, and they have 0 max life. Subclasses give the consume effect.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;

/**
 * A potion lying on the map. Only the hero can pick it up, by walking onto it; area damage breaks
 * it.
 */
public abstract class Potion extends Character {
	public Potion(World w, int x, int y) {
		super(w, x, y);
	}
	public boolean isAttackableBy(Character c)
	{
		return false;
	}
	public boolean isConsumableBy(Character c)
	{
		// Any PlayerCharacter qualifies, not just the Wizard.
		return (c instanceof PlayerCharacter);
	}
	protected void die()
	{
		// The breaking sound plays before the normal removal in Character.die.
		SoundFx.potionbreaks();
		super.die();
	}
	public boolean isEnemy()
	{
		return false;
	}
	public boolean isUnholy() {
		return false;
	}
	public boolean hasSoul() {
		return false;
	}

	@Override
	public int getMaxLife() {
		return 0;
	}
}
