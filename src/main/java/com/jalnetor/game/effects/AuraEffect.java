/*
 * A short-lived effect tied to one character: each Update adds the elapsed time, and once the
 * total passes 0.3 the effect asks the world to remove it.
 */
package com.jalnetor.game.effects;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;

public class AuraEffect {
	private Character target;
	public float timer;
	private World world;
	
	public AuraEffect(World world, Character target){
		this.world = world;
		this.target = target;
	}
	
	public Character getTarget()
	{
		return target;
	}
	
	public void Update(float elapsedTime)
	{
		timer += elapsedTime;
		if(timer > 0.3)
		{
			world.removeAuraEffect(this);
		}
	}
}
