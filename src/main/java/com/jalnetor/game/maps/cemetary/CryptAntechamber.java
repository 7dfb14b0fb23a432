/*
 * Builds a Crypt level as data: the constructor assigns kind, a twelve-row grid and spawn counts,
 * detectExits is called only after they are all set, and getName gives the title.
 */
package com.jalnetor.game.maps.cemetary;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Crypt map entered from the south, with its exit to the north.
 */
public class CryptAntechamber extends Map
{

    public CryptAntechamber()
    {
        kind = MapKind.Crypt;

        this.map = new String[] {
                "CTTTT.TTTTTC",
                "C....._....C",
                "C.P..P..P..C",
                "C..........C",
                "CTT.TTTT.TTC",
                "C....CC....C",
                "C.P..CC..P.C",
                "C..........C",
                "C.P.:..:.P.C",
                "C..........C",
                "C....._....C",
                "CTTTTT.TTTTC",
        };

        // The enemy counts total 13.
        skeletons = 5;
        mummies = 4;
        ghasts = 3;
        liches = 1;
        // The two potion counts are not enemies; the total above comes from 5 + 4 + 3 + 1 = 13.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Crypt Antechamber";
    }
}
