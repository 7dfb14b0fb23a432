/*
 * A map item carrying a Spell. When a PlayerCharacter consumes it, that character learns the spell
 * and the world is told. It ignores every hit.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.spells.Spell;

/**
 * A spell scroll lying on the map. The hero picks it up and learns its spell.
 */
public class Scroll extends Character {
	private Spell spell;

	public Scroll(World w, Spell spell, int x, int y) {
		super(w, x, y);
		this.spell = spell;
	}
	public Spell getSpell() {
		return spell;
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
		((Wizard)c).learn(spell);
		// Called after learn, so the world is told once the spell is already known.
		world.notifyLearned(spell);
		SoundFx.summon();
	}
	/**
	 * Scrolls have no breaking frame and cannot be destroyed.
	 */
	@Override
	public void wasHit(DamageType damageType) {}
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
		return "Scroll";
	}

	@Override
	public String getDescription() {
		// Built from spell.getName(), so the spell must be set for the description to show.
		return "Teaches the spell\n" + spell.getName();
	}

	@Override
	public int getMaxLife() {
		return 0;
	}
}
