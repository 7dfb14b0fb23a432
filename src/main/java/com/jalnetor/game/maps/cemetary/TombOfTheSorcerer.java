/*
 * Describes a Cemetary level: the constructor assigns kind, the twelve-by-twelve grid and spawn
 * counts, detectExits runs as its final step, and getName supplies the title.
 */
package com.jalnetor.game.maps.cemetary;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Cemetary map entered from the west, with its exit to the east.
 */
public class TombOfTheSorcerer extends Map
{

    public TombOfTheSorcerer()
    {
        kind = MapKind.Cemetary;

        this.map = new String[] {
                "ffDfffffDfff",
                "f,,t,,t,,,,f",
                "f,,,,,,,,D,f",
                "f,tTTTTTTT,f",
                "f,,CiiPiiC,f",
                ",,,Cii:iiC,f",
                "f,,CiiPiiC,,",
                "f,tTTi.TTT,f",
                "f,,,,,,,,,,f",
                "f,t,,t,,t,,f",
                "f,,D,,,,,;,f",
                "ffffffffffff",
        };

        // The enemy counts total 15.
        skeletons = 4;
        zombies = 5;
        mummies = 3;
        // A single necromancer; with it the enemy total is 4 + 5 + 3 + 1 + 2 = 15, potions not
        // included.
        necromancers = 1;
        ghasts = 2;
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Tomb of the Sorcerer";
    }
}
