/*
 * Delayed fire hit on one tile: Update adds up elapsed time, and once the total passes 0.5 it hits
 * whatever character stands on the tile with fire damage and removes itself from the world.
 */
package com.jalnetor.game.effects;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.TilePosition;

public class Explosion {
	private TilePosition pos;
	private float timer;
	private World world;
	
	public Explosion(TilePosition tilepos, World world){
		this.pos = tilepos;
		this.world = world;
	}
	
	public void Update(float elapsedTime)
	{
		timer += elapsedTime;
		if(timer > 0.5)
		{
			Character target = world.GetCharacterAt(pos);
			if(target != null){
				target.wasHit(DamageType.Fire);
			}
			// Removal happens whether or not a character was on the tile.
			world.removeExplosion(this);
		}
	}
	
	public TilePosition getTile()
	{
		return pos;
	}
}
