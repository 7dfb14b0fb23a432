package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;

/**
 * Restores the hero's mana by world.manaPotionAmount when picked up. Area damage breaks it.
 */
public class ManaPotion extends Character {
	public ManaPotion(World w, int x, int y) {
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
		world.notifyManaGain += c.gainMana(world.manaPotionAmount);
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
		return "Mana Potion";
	}

	@Override
	public String getDescription() {
		return "Restores " + world.manaPotionAmount + " mana";
	}

	@Override
	public int getMaxLife() {
		return 0;
	}
}
