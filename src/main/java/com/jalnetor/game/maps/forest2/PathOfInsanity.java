/*
 * Sets up a fixed woods level: the constructor sets the kind, the 12 by 12 grid and the creature
 * and potion counts, then calls detectExits, and getName gives the title.
 */
package com.jalnetor.game.maps.forest2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Woods map entered from the west, with its exit to the south.
 */
public class PathOfInsanity extends Map
{

    public PathOfInsanity()
    {
        kind = MapKind.Woods;

        // The border is open at row 2, column 0 (west) and at column 7 of the bottom row (south).
        this.map = new String[] {
                "ffffffffffff",
                "f,,,*,,^,,,f",
                ",,^,,,,,,*,f",
                "f,,,,^^,,,,f",
                "f*,,,,*,,^,f",
                "f,,^,,,,,,,f",
                "f,,,,*,,^^,f",
                "f^,,,,,,,,,f",
                "f,,**,^,,*,f",
                "f,,,,,,,,,,f",
                "f,^,,,*,,^,f",
                "fffffff,ffff",
        };

        // The enemy counts total 15.
        ghasts = 3;
        plants = 3;
        flowers = 2;
        lifepotions = 1;
        manapotions = 1;
        jacks = 4;
        // Five enemy types sum as 3 + 3 + 2 + 4 + 3 = 15; the two potions are extra.
        dragons = 3;

        detectExits();
    }

    public String getName()
    {
        return "Path of Insanity";
    }
}
