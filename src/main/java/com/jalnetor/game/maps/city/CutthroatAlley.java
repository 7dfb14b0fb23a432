/*
 * Defines a City level as data: the constructor sets kind, a twelve-row grid and spawn counts and
 * then calls detectExits, and getName returns the displayed title.
 */
package com.jalnetor.game.maps.city;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * City map entered from the south, with its exit to the east.
 */
public class CutthroatAlley extends Map
{

    public CutthroatAlley()
    {
        kind = MapKind.City;

        this.map = new String[] {
                "HHHHHHHHHHHH",
                "W..._W3rs4.W",
                "W.r4.Wkhjh.W",
                "W.jk.......W",
                "W....Hr3s4.W",
                "Ws4.._kjhk.W",
                "Whj........W",
                "W...r3s.r4.W",
                "W.:.jkh.hj._",
                "W..........W",
                "W......_...W",
                "HHHHHH.HHHHH",
        };

        // The enemy counts total 15.
        ninjas = 5;
        goblins = 6;
        darkelves = 3;
        fiends = 1;
        // Potions do not count toward the enemy total, 5 + 6 + 3 + 1 = 15.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Cutthroat Alley";
    }
}
