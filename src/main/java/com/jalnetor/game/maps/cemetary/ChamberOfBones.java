/*
 * Defines a Crypt level purely as data: the constructor assigns kind, a twelve-by-twelve grid and
 * per-type spawn counts, then calls detectExits last, and getName returns the title.
 */
package com.jalnetor.game.maps.cemetary;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Crypt map entered from the east, with its exit to the north.
 */
public class ChamberOfBones extends Map
{

    public ChamberOfBones()
    {
        kind = MapKind.Crypt;

        this.map = new String[] {
                "CTTTTTT.TTTC",
                "C:.....:...C",
                "C.P..P..P..C",
                "C...:......C",
                "C.P..P..P.:C",
                "C..:....:...",
                "C.P..P..P..C",
                "C:.........C",
                "C.P..P..P..C",
                "C....:..._.C",
                "C:.......:.C",
                "CTTTTTTTTTTC",
        };

        // The enemy counts total 16.
        skeletons = 8;
        necromancers = 2;
        liches = 1;
        mummies = 3;
        ghasts = 2;
        // Life and mana potions sit outside the enemy total, 8 + 2 + 1 + 3 + 2 = 16.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Chamber of Bones";
    }
}
