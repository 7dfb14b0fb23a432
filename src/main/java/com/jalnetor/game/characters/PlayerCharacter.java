/*
 * Marks a character as being on the player's side: isPlayerChar returns true. Potion and Scroll
 * test with instanceof PlayerCharacter to decide who may consume them.
 */
package com.jalnetor.game.characters;

import com.jalnetor.game.World;

/**
 * A character on the player's side: it attacks enemies and picks up items.
 */
public abstract class PlayerCharacter extends Character {

	public PlayerCharacter(World w, int x, int y) {
		super(w, x, y);
	}

	@Override
	public boolean isPlayerChar() {
		return true;
	}
}
