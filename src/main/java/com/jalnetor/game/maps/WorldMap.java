/*
 * Abstract lookup of maps by level, a test for the final map, and a room's neighbour through an
 * exit.
 */
package com.jalnetor.game.maps;

public abstract class WorldMap {

	public abstract Map getMap(int level);
	public abstract boolean isFinalMap(Map map);
	public abstract int getNeighbour(int roomNo, MapDirection exit);

}
