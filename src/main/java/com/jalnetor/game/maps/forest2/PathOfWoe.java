/*
 * Sets up a fixed woods level: the constructor sets the kind, the 12 by 12 grid and the counts of
 * six creature types plus potions, then calls detectExits, and getName gives the title.
 */
package com.jalnetor.game.maps.forest2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Woods map entered from the south, with its exit to the east.
 */
public class PathOfWoe extends Map
{

    public PathOfWoe()
    {
        kind = MapKind.Woods;

        // The border is open at row 5, column 11 (east) and at column 6 of the bottom row (south).
        this.map = new String[] {
                "ffffffffffff",
                "f,,,D,,,,,,f",
                "f,*,,,,^,D,f",
                "f,,,,D,,,,,f",
                "fD,,^,,*,,,f",
                "f,,,,,,,,,,,",
                "f,*,D,,^,,Df",
                "f,,,,,,,,,,f",
                "fD,^,,*,,D,f",
                "f,,,,,,,,,,f",
                "f,,D,,,^,,,f",
                "ffffff,fffff",
        };

        // The enemy counts total 17.
        guardians = 2;
        ghasts = 3;
        plants = 2;
        flowers = 2;
        lifepotions = 1;
        manapotions = 1;
        zombies = 5;
        // The six enemy types add up as 2 + 3 + 2 + 2 + 5 + 3 = 17, with the potions left out.
        dragons = 3;

        detectExits();
    }

    public String getName()
    {
        return "Path of Woe";
    }
}
