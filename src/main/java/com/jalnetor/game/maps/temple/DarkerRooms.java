/*
 * A temple level with a fixed grid and counts of zombies, jacks, a lich, mummies, dark elves and
 * potions, with detectExits run after these. Its initChars places a Confuse scroll at the fixed
 * arguments 8 and 2 before the inherited character setup runs.
 */
package com.jalnetor.game.maps.temple;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Confuse;

public class DarkerRooms extends Map
{

    public DarkerRooms()
    {
        kind = MapKind.Temple;
        
        this.map = new String[] {
                "888888889888",
                "8....8.....8",
                "9....Y.....8",
                "8....8.....8",
                "6...8888...7",
                "............",
                "6..........7",
                "8...8888...8",
                "8.....8....8",
                "8.....Y....9",
                "8.....8....8",
                "888988888888",
        };
        
        lifepotions = 1;
        manapotions = 1;

        zombies = 6;
        
        jacks = 2;
        liches = 1;
        
        mummies = 4;
        darkelves = 4;
        
        detectExits();
    }
    
    public String getName()
    {
    	// Unlike the other level names here, only the first word is capitalised.
    	return "Darker rooms";
    }
    
    public void initChars(World world)
    {
        addScroll(world, Confuse.instance, 8, 2);
        super.initChars(world);
    }
}
