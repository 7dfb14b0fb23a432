/*
 * Sets up a fixed 12 by 12 map of kind Hell, named Limbo, with goblins, zombies, liches and
 * potions.
 */
package com.jalnetor.game.maps;

import com.jalnetor.game.World;

public class TestMap extends Map {
	
	public TestMap() {
		kind=MapKind.Hell;
		map=new String[] {
				"000000000000",
				"0....0.....0",
				".....0......",
				"0..........0",
				"0..........0",
				"0....0.....0",
				"0....0.....0",
				"0....0.....0",
				"0......0...0",
				"0....0000..0",
				"0..........0",
				"000000000000"
		};
		goblins=5;
		lifepotions=3;
		manapotions=3;
		zombies=5;
		liches=3;
		// Row 2 has the only gaps in the east and west walls, so both exits are set by hand to
		// y=2.
		eastExitY=2;
		westExitY=2;
	}

	@Override
	public String getName() {
		return "Limbo";
	}
	
	/**
	 * Adds nothing to the base spawning.
	 */
	@Override
	public void initChars(World world) {
		super.initChars(world);
	}

}
