/*
 * The hero. It keeps known and disabled spells in insertion-ordered sets and exposes its life,
 * mana and maxima. It adds timed-status handling: endOfTurn wears the curse down, and
 * clearStatuses resets every status. Its wasHit makes SpellSteal disable a random known spell. Its
 * die plays a HeroDieAction instead of removing the hero.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.HeroDieAction;
import com.jalnetor.game.actions.WasHitAction;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.spells.Spell;
import com.jalnetor.game.util.Rnd;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The hero, Aldarix. Life and mana use Character's maxHitpoints, maxMana and mana, so heal and
 * gainMana cap at the maxima set here.
 */
public class Wizard extends PlayerCharacter {

	/**
	 * A LinkedHashSet, so each spell appears once and is kept in learning order.
	 * disableRandomSpell walks it in that order.
	 */
	private Set<Spell> knownSpells = new LinkedHashSet<Spell>();
	/**
	 * Spells taken by SpellSteal hits. They stay unusable until clearStatuses runs on the next map.
	 */
	private Set<Spell> disabledSpells = new LinkedHashSet<Spell>();

	public Wizard(World w, int x, int y) {
		super(w, x, y);
	}

	public boolean knows(Spell spell) {
		return knownSpells.contains(spell);
	}

	public void setKnows(Spell spell, boolean value) {
		// Adding a spell that is already known changes nothing; removing an unknown one is a no-op
		// too.
		if (value) knownSpells.add(spell);
		else knownSpells.remove(spell);
	}

	public void learn(Spell spell) {
		setKnows(spell, true);
	}

	public boolean isDisabled(Spell spell) {
		return disabledSpells.contains(spell);
	}

	public boolean isCursed() {
		return cursed > 0;
	}

	public int getHitpoints() {
		return hitpoints;
	}

	public void setHitpoints(int value) {
		// No clamp to maxHitpoints; any value is stored as given.
		hitpoints = value;
	}

	public int getMana() {
		return mana;
	}

	public void setMana(int value) {
		// No clamp to maxMana; any value is stored as given.
		mana = value;
	}

	/**
	 * Also runs inside Character's constructor, where maxHitpoints still has its initial 1.
	 */
	@Override
	public int getMaxLife() {
		return maxHitpoints;
	}

	public void setMaxLife(int value) {
		maxHitpoints = value;
	}

	public int getMaxMana() {
		return maxMana;
	}

	public void setMaxMana(int value) {
		maxMana = value;
	}

	/**
	 * Refills life and mana to their maxima.
	 */
	public void rest() {
		hitpoints = maxHitpoints;
		// Overwrites the current values, so a value above the maximum set through a setter is
		// brought down too.
		mana = maxMana;
	}

	/**
	 * Drops every timed status and every disabled spell.
	 */
	public void clearStatuses() {
		cursed = 0;
		flee = 0;
		lifesteal = 0;
		bloodmana = 0;
		confused = 0;
		// Disabled spells stay in knownSpells, so they become usable again at once.
		disabledSpells.clear();
	}

	/**
	 * Runs once per turn that lets the enemies act. The curse wears off here.
	 */
	public void endOfTurn() {
		// Never drops below 0. A curse of 3 reads 2, 1, 0 over three calls.
		if (cursed > 0) cursed--;
	}

	/**
	 * A dead hero ignores further hits. SpellSteal disables a random known spell instead of
	 * doing damage, like ManaSteal drains mana; with no spell left to take it hurts as a normal
	 * hit. A surviving hero shows the was-hit frame, unless an action of his own is still
	 * playing: that one is kept.
	 */
	@Override
	public void wasHit(DamageType damageType) {
		// This also stops SpellSteal from taking a spell from a dead hero.
		if (hitpoints <= 0) return;
		// Short-circuit: non-SpellSteal types go straight to Character. SpellSteal calls
		// disableRandomSpell and falls back to a normal hit only when it returns false.
		if (damageType != DamageType.SpellSteal || !disableRandomSpell())
			super.wasHit(damageType);
		// Checked after the hit, so the killing blow gets no sound and no was-hit frame.
		if (hitpoints > 0)
		{
			SoundFx.wasHit();
			// An ongoing action is never replaced by the was-hit frame.
			if (!hasOngoingAction()) currentAction = new WasHitAction(this);
		}
	}

	/**
	 * Picks uniformly among known spells that are not yet disabled. For example, with known {A, B,
	 * C} and B disabled, the candidates are [A, C], and nextInt(2) picks index 0 or 1. Returns
	 * false when every known spell is already disabled or none is known.
	 */
	private boolean disableRandomSpell() {
		List<Spell> candidates = new ArrayList<Spell>();
		for (Spell s : knownSpells)
			if (!disabledSpells.contains(s)) candidates.add(s);
		if (candidates.isEmpty()) return false;
		disabledSpells.add(candidates.get(Rnd.get().nextInt(candidates.size())));
		return true;
	}

	/**
	 * The hero stays in the world; HeroDieAction fails the level once it has played.
	 */
	@Override
	protected void die() {
		// Does not call super.die, so whatever Character.die does is skipped for the hero.
		currentAction = new HeroDieAction(this);
	}

	public boolean isUnholy() {
		return false;
	}

	public boolean isEnemy() {
		return false;
	}

	public boolean hasSoul() {
		return true;
	}

	@Override
	public String getName() {
		return "Aldarix";
	}

	@Override
	public String getDescription() {
		return "A battle mage, renowned for his glorious\nvictories defending the kingdom.";
	}
}
