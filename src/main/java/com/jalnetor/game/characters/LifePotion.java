package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;

/**
 * Heals the hero by world.lifePotionAmount when picked up. Area damage breaks it.
 */
public class LifePotion extends Character {
	public LifePotion(World w, int x, int y) {
		super(w, x, y);
	}
	public boolean isAttackableBy(Character c)
	{
		return false;
	}
	public boolean isConsumableBy(Character c)
	{
		return (c instanceof PlayerCharacter);
	}
	public void applyConsumeEffect(Character c)
	{
		SoundFx.potion();
		world.notifyLifeGain += c.heal(world.lifePotionAmount);
	}
	protected void die()
	{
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
	public String getName() {
		return "Life Potion";
	}

	@Override
	public String getDescription() {
		return "Restores " + world.lifePotionAmount + " life";
	}

	@Override
	public int getMaxLife() {
		return 0;
	}
}
