/*
 * Plain record of one saved run, with counters, map data and a set of boolean knows flags kept as
 * public fields. libGDX Json, as Persistence uses it, writes public fields and rebuilds the object
 * through the implicit no-argument constructor.
 */
package com.jalnetor.game;

import com.jalnetor.game.maps.MapDirection;

public class SaveState {

	public int map;
	public int seed;
	public MapDirection enterFrom;
	public int life;
	public int mana;
	public int maxlife;
	public int maxmana;
	public int coins;
	/**
	 * In a new instance every flag starts false and every count starts at 0.
	 */
	public boolean knowsFireball;
	public boolean knowsIceWall;
	public boolean knowsLightning;
	public boolean knowsSign;
	public boolean knowsTeleport;
	public boolean knowsVine;
	public boolean knowsAura;
	public boolean knowsWallOfFire;
	public boolean knowsVortex;
	public boolean knowsSunray;
	public boolean knowsInnerSight;
	public boolean knowsConfuse;
	public boolean knowsRepulsion;
	public int lifePotionAmount;
	public int manaPotionAmount;
	public boolean knowsSwiftness;
	public boolean knowsSteal;
	public boolean knowsOrb;
	public boolean knowsWind;
	public int victoryLifeBonus;
	public int victoryManaBonus;
	public boolean knowsBloodMana;
	public boolean knowsObliterate;

	
	
}
