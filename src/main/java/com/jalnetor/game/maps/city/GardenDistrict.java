/*
 * Sets up a City level: the constructor assigns kind, grid and spawn counts before a final
 * detectExits call. Its initChars calls addScroll with Vortex before handing over to the inherited
 * character setup.
 */
package com.jalnetor.game.maps.city;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Vortex;

/**
 * City map entered from the west, with its exit to the north,
 * that places a Vortex scroll before its characters.
 */
public class GardenDistrict extends Map
{

    public GardenDistrict()
    {
        kind = MapKind.City;

        this.map = new String[] {
                "HHHHHHH+HHHH",
                "W,,!,*,+,,!W",
                "W,B,,,,+,B,W",
                "W,,,r3,+,,,W",
                "W,*,hj,+,*,W",
                "+++++++++,,W",
                "W,,,,,,,,,'W",
                "W,!,B,,s4,,W",
                "W,,,,*,kh,!W",
                "W,',,,,,,,,W",
                "W,,*,,!,,B,W",
                "HHHHHHHHHHHH",
        };

        // The enemy counts total 13.
        flowers = 3;
        // Flowers and plants are counted as enemies: 3 + 4 + 4 + 2 = 13, with potions left out.
        plants = 4;
        goblins = 4;
        ninjas = 2;
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Garden District";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // Both indexes are 9, which lies inside the outermost row and column of the twelve-cell
        // grid.
        addScroll(world, Vortex.instance, 9, 9);
        super.initChars(world);
    }
}
