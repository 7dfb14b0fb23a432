/*
 * Sets up a fixed woods level: the constructor sets the kind, the 12 by 12 grid and the creature,
 * flower and potion counts, then calls detectExits, and getName gives the title.
 */
package com.jalnetor.game.maps.forest;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Woods map entered from the south, with its exit to the west.
 */
public class RoadIsBlocked extends Map
{

    public RoadIsBlocked()
    {
        kind = MapKind.Woods;

        // The border is open at row 5, column 0 (west) and at the '+' in column 5 of the bottom
        // row (south). The top row has no gap.
        this.map = new String[] {
                "ffff*OOO*fff",
                "f,,,,O+O,,,f",
                "f,',,O+OO,,f",
                "f,,*,,+,,,,f",
                "f,,,,,+,,*,f",
                ",,,,,,+,,,,f",
                "f,,;,,+,,,,f",
                "f*,,,++,',,f",
                "f,,,,+,,,,,f",
                "f,,*,+,,*,,f",
                "f,,,,+,,,,,f",
                "fffff+ffffff",
        };

        // The enemy counts total 11.
        goblins = 5;
        skeletons = 3;
        lifepotions = 1;
        flowers = 1;
        // The single flower counts as an enemy: 5 + 3 + 1 + 2 = 11, without the life potion.
        jacks = 2;

        detectExits();
    }

    public String getName()
    {
        return "The Road Is Blocked";
    }
}
