/*
 * Sets up a fixed woods level: the constructor sets the kind, the 12 by 12 grid and the creature
 * and potion counts, then calls detectExits, and getName gives the title.
 */
package com.jalnetor.game.maps.forest;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Woods map entered from the south, with its exit to the east.
 */
public class ForestEdge extends Map
{

    public ForestEdge()
    {
        kind = MapKind.Woods;

        // The 'f' border is open at column 4 of the bottom row (south) and at row 5, column 11
        // (east).
        this.map = new String[] {
                "ffffffffffff",
                "f,,*,,,,,,tf",
                "f*,,,,D,,,,f",
                "f,,,,*,,,t,f",
                "f,',,,,,,,,f",
                "f,,*,,,,D,,,",
                "f,,,,;,,,t,f",
                "ff,,,,*,,,,f",
                "f,,,',,,,D,f",
                "f*,,,,,,,,tf",
                "f,,*,,,,,,,f",
                "ffff,fffffff",
        };

        // The enemy counts total 13.
        goblins = 5;
        lifepotions = 1;
        manapotions = 1;
        ghasts = 2;
        jacks = 3;
        // The potion lines are interleaved with the enemies but left out of the total: 5 + 2 + 3 +
        // 3 = 13.
        dragons = 3;

        detectExits();
    }

    public String getName()
    {
        return "Forest Edge";
    }
}
