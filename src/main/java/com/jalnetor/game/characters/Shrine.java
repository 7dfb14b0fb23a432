/*
 * A map object the hero can walk into. talk() sets world.isAtShrine. It cannot be attacked and
 * ignores every hit.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;
import com.jalnetor.game.rules.DamageType;

/**
 * An altar in survival rooms. Walking into it opens the shrine popup through world.isAtShrine.
 */
public class Shrine extends Character {
	public Shrine(World w, int x, int y) {
		super(w, x, y);
	}
	public boolean isAttackableBy(Character c)
	{
		return false;
	}
	public boolean canTalk()
	{
		return true;
	}
	protected void talk()
	{
		// Sets the flag to true and never clears it.
		world.isAtShrine = true;
	}
	/**
	 * The altar has no breaking frame and cannot be destroyed.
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
		return "Shrine";
	}

	@Override
	public String getDescription() {
		return "An altar of old power.\n\nWalk into it to pray";
	}

	@Override
	public int getMaxLife() {
		return 0;
	}
}
