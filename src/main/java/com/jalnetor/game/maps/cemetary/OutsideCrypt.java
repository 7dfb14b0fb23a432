/*
 * Holds one Cemetary level as data: the constructor sets kind, a twelve-row grid and spawn counts,
 * then calls detectExits, and getName returns the displayed title, which differs from the class
 * name.
 */
package com.jalnetor.game.maps.cemetary;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Cemetary map entered from the west, with its exit to the north.
 */
public class OutsideCrypt extends Map
{

    public OutsideCrypt()
    {
        kind = MapKind.Cemetary;

        this.map = new String[] {
                "ffDCTTiTTCDf",
                "f,,CPiiiPC,f",
                "f,tCiiiiiC,f",
                "f,,CTT.TTC,f",
                "f,,,,,.,,,,f",
                "f,t,t,.,t,tf",
                ",,,,,,.,,,,f",
                "f,D,t,,,t,,f",
                "f,,,,;,,,D,f",
                "f,t,,,t,,,,f",
                "f,,',,,,,t,f",
                "ffffffffffff",
        };

        // The enemy counts total 16.
        ghasts = 3;
        zombies = 5;
        skeletons = 4;
        mummies = 2;
        jacks = 2;
        // Potions are excluded from the enemy total, 3 + 5 + 4 + 2 + 2 = 16.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Outside the Crypt";
    }
}
