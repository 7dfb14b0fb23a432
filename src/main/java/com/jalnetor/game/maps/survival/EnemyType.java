/*
 * Lists the enemy kinds, each with a difficulty, a rarity and a starting level. addToMap maps each
 * kind onto the matching per-kind counter of a Map. Fixed levels in forest2 and temple set those
 * counters directly, while addToMap raises one counter by one per call.
 */
package com.jalnetor.game.maps.survival;

import com.jalnetor.game.maps.Map;

public enum EnemyType
{
	Goblin(0.7f, 1000, 0),
	
	Skeleton(1.5f, 300, 0),
	Fiend(1.7f, 250, 0),
	
	Necromancer(5f, 75, 5),
	
	Flower(2f, 200, 0),
	
	Plant(2.8f, 200, 0),
	Ghast(1f, 300, 0),
	
	Zombie(0.6f, 800, 0),
	
	Ninja(1.6f, 200, 0),
	Guardian(2f, 200, 2),
	
	Jack(1.2f, 200, 1),
	
	Squid(1.3f, 150, 5),
	Mummy(1.8f, 200, 5),
	
	Dragon(1f, 250, 0),
	
	Lich(6f, 50, 10),
	
	DemonKnignt(1.8f, 200, 10),
	DarkElfMage(1.7f, 200, 10);
	
	public float difficulty;
	public int rarity;
	public int startLevel;
	
	EnemyType(float difficulty, int rarity, int startLevel)
	{
		this.difficulty = difficulty;
		this.rarity = rarity;
		this.startLevel = startLevel;
	}
	
	/**
	 * Each of the seventeen constants has its own case, so none of them reaches the default
	 * branch. For example, calling this twice with Goblin on a map holding five goblins leaves
	 * seven.
	 */
	public void addToMap(Map map)
	{
		switch(this)
		{
		case Goblin: map.goblins++; break;
		case Skeleton: map.skeletons++; break;
		case Fiend: map.fiends++; break;
		case Flower: map.flowers++; break;
		case Ghast: map.ghasts++; break;
		case Guardian: map.guardians++; break;
		case Necromancer: map.necromancers++; break;
		case Ninja: map.ninjas++; break;
		case Plant: map.plants++; break;
		case Zombie: map.zombies++; break;
		case Jack: map.jacks++; break;
		case Squid: map.squids++; break;
		case Mummy: map.mummies++; break;
		case Dragon: map.dragons++; break;
		case Lich: map.liches++; break;
		case DemonKnignt: map.demonknights++; break;
		case DarkElfMage: map.darkelves++; break;
		default:
			break;
		}
	}
}
