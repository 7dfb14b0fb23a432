/*
 * Sets up a fixed woods level: the constructor sets the kind, the 12 by 12 grid and the creature
 * and potion counts, then calls detectExits, and getName gives the title.
 */
package com.jalnetor.game.maps.forest;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Woods map entered from the east, with its exit to the north.
 */
public class ForestGladeAmbush extends Map
{

    public ForestGladeAmbush()
    {
        kind = MapKind.Woods;

        // The border is open at column 4 of the top row (north) and at row 5, column 11 (east).
        this.map = new String[] {
                "ffff,fffffff",
                "ff*,,,*fffff",
                "f*,,,,,,**ff",
                "f,,,,',,,,*f",
                "f*,,,,,,,,,f",
                "f,,,,!,,,,,,",
                "f,,',,,,;,,f",
                "f*,,,,,,,,*f",
                "ff,,,,!,,,ff",
                "ff*,,,,,,*ff",
                "fff**,,**fff",
                "ffffffffffff",
        };

        // The enemy counts total 12.
        goblins = 7;
        lifepotions = 1;
        manapotions = 1;
        ninjas = 2;
        // The enemy total adds goblins, ninjas and jacks as 7 + 2 + 3 = 12; the potions are not in
        // it.
        jacks = 3;

        detectExits();
    }

    public String getName()
    {
        return "Forest Glade Ambush";
    }
}
