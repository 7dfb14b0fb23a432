/*
 * A survival room built from a grid and kind passed in. initChars runs the inherited setup first,
 * then adds a Shrine at a random free position when hasShrine is set.
 */
package com.jalnetor.game.maps.survival;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Shrine;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Spell;
import com.jalnetor.game.tiles.TilePosition;

public class Room extends Map
{
	/**
	 * Null until a caller assigns it, and getName returns it unchanged.
	 */
	public String name;
	private boolean hasShrine;
	public Spell spell;
	
	public Room(String[] map, MapKind kind, boolean hasShrine)
	{
		this.map = map;
		this.kind = kind;
		this.hasShrine = hasShrine;
		detectExits();
	}
	
	public String getName()
	{
		return name;
	}
	
	public void initChars(World world)
	{
		super.initChars(world);
		
		if (hasShrine)
		{
			TilePosition pos = world.getRandomFreePos();
			world.GetCharacters().add(new Shrine(world, pos.GetX(), pos.GetY()));
		}
	}
	
	public int countFree()
	{
		int c = 0;
		
		// Skips the outer border ring, so a twelve-by-twelve grid yields at most 100.
		for(int x=1;x<getWidth() - 1;x++)
			for(int y=1;y<getHeight() - 1;y++)
				if (!isWall(x, y) && !isSpiked(x, y)) c++;
						
		return c;
	}
}
