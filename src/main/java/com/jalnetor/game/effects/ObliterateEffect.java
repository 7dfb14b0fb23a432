/*
 * Effect that holds a tile position and a timer, deals no damage here, and asks the world to
 * remove it once its total time passes 0.3.
 */
package com.jalnetor.game.effects;

import com.jalnetor.game.World;
import com.jalnetor.game.tiles.TilePosition;

public class ObliterateEffect {
	public float timer;
	private World world;
	public TilePosition pos;
	
	public ObliterateEffect(World world, TilePosition pos){
		this.world = world;
		this.pos = pos;
	}
	
	public void Update(float elapsedTime)
	{
		timer += elapsedTime;
		if(timer > 0.3)
		{
			world.removeObliterateEffect(this);
		}
	}
}
