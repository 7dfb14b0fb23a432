/*
 * Delayed area hit centred on a tile: once the timer passes its duration, it hits every enemy in
 * the surrounding 3 by 3 block with normal damage and removes itself, while getPercent reports its
 * progress.
 */
package com.jalnetor.game.effects;

import com.jalnetor.game.Settings;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.tiles.TilePosition;

public class SignDamage {
	private TilePosition pos;
	private float timer;
	private float max;
	private World world;
	
	public SignDamage(TilePosition tilepos, World world){
		this.pos = tilepos;
		this.world = world;
		// The duration is 0.3 when Settings.animationSpeed is 1 and 0.6 for any other value.
		if(Settings.animationSpeed == 1){
			max = 0.3f;
		}else{
			max = 0.6f;
		}
	}
	
	public void Update(float elapsedTime)
	{
		timer += elapsedTime;
		if(timer > max)
		{
			// x and y each run through -1, 0 and 1, which covers the centre tile and its eight
			// neighbours.
			for(int x = -1; x < 2; x++)
				for(int y = -1; y < 2; y++){
					Character target = world.GetCharacterAt(pos.add(x, y));
					if(target != null && target.isEnemy()){
						target.wasHit(DamageType.Normal);
					}
				}
			
			world.removeSignDamage(this);
		}
	}
	
	public TilePosition getTile()
	{
		return pos;
	}
	
	public float getPercent()
	{
		// Elapsed time as a share of the duration, e.g. 0.15 of 0.3 gives 0.5.
		return timer/max;
	}
}
