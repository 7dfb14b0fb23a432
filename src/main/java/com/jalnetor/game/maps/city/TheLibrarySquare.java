/*
 * Defines a City level as data: the constructor assigns kind, a twelve-by-twelve grid and spawn
 * counts and calls detectExits last, and getName names the level.
 */
package com.jalnetor.game.maps.city;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * City map entered from the west, with its exit to the north.
 */
public class TheLibrarySquare extends Map
{

    public TheLibrarySquare()
    {
        kind = MapKind.City;

        this.map = new String[] {
                "W34rs3.r43sW",
                "Wlllll.llllW",
                "W.....+....W",
                "W.*...+..*.W",
                "W..+++++++.W",
                "W..+,,*,,+.W",
                "+++++,!,,+.W",
                "W..+,,,*,+.W",
                "W..+++++++.W",
                "W.r3....s4.W",
                "W.hj....kh.W",
                "HHHHHHHHHHHH",
        };

        // The enemy counts total 14.
        guardians = 3;
        goblins = 5;
        ninjas = 3;
        darkelves = 2;
        // One dragon completes the enemy total, 3 + 5 + 3 + 2 + 1 = 14; the potions below are
        // outside it.
        dragons = 1;
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "The Library Square";
    }
}
