/*
 * A pickup that cannot be attacked; a PlayerCharacter that bumps into it gains one coin, and it is
 * removed through heroDirectionAction.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;

public class Coin extends Character {
	public Coin(World w, int x, int y) {
		super(w, x, y);
	} 
	public boolean isAttackableBy(Character c)
	{
		return false;
	}
	public void applyConsumeEffect(Character c)
	{
		c.coins++;
	}
	public boolean isConsumableBy(Character c)
	{
		return  (c instanceof PlayerCharacter);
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
		return "Coin";
	}

	@Override
	public String getDescription() {
		return "Worth 1 gold";
	}

    @Override
    public int getMaxLife() {
        // The Character constructor raises this 0 to 1 hit point.
        return 0;
    }
}
