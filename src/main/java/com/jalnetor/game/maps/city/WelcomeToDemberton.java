/*
 * Holds a City level as data: the constructor sets kind, the twelve-row grid and spawn counts,
 * then calls detectExits once they are in place, and getName returns the title.
 */
package com.jalnetor.game.maps.city;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * City map entered from the south, with its exit to the north.
 */
public class WelcomeToDemberton extends Map
{

    public WelcomeToDemberton()
    {
        kind = MapKind.City;

        this.map = new String[] {
                "W3r4s+r3s4rW",
                "Wjhkj+hkjhkW",
                "W....+.....W",
                "W.r3.+..s4.W",
                "W.hk.+..jh.W",
                "W....++++..W",
                "W.s4....+..W",
                "W.kj.*..+,!W",
                "W....+++++,W",
                "W.*..+..,',W",
                "W....+....,W",
                "HHHHH+HHHHHH",
        };

        // The enemy counts total 12.
        goblins = 6;
        ninjas = 3;
        guardians = 2;
        darkelves = 1;
        // Potions sit outside the enemy total, 6 + 3 + 2 + 1 = 12.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Welcome to Demberton";
    }
}
