/*
 * Sets up a fixed woods level: the constructor sets the kind, the 12 by 12 grid and the creature
 * and potion counts, then calls detectExits, and getName gives the title.
 */
package com.jalnetor.game.maps.forest;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Woods map entered from the south, with its exit to the north.
 */
public class DarkestPath extends Map
{

    public DarkestPath()
    {
        kind = MapKind.Woods;

        // The 'f' border has one ',' gap in the top row at column 8 (north) and one in the bottom
        // row at column 3 (south).
        this.map = new String[] {
                "ffffffff,fff",
                "fD,,,,f,,,Df",
                "f,,*D,f,,,,f",
                "f,,,,,D,*,,f",
                "fD,*,,,,,,Df",
                "f,,,ff,,,,,f",
                "f,,fff,,*D,f",
                "f,,,D,,,,,,f",
                "fD,,,,,*,,Df",
                "f,,*,,D,,,,f",
                "f,,,,,,,,D,f",
                "fff,ffffffff",
        };

        // The enemy counts total 12.
        skeletons = 3;
        lifepotions = 1;
        ghasts = 3;
        zombies = 4;
        // The life potion is set in the middle of the enemies but not counted: 3 + 3 + 4 + 2 = 12.
        jacks = 2;

        detectExits();
    }

    public String getName()
    {
        return "Darkest Path";
    }
}
