/*
 * Defines a Dungeon level as data: the constructor sets kind, a twelve-row grid and spawn counts
 * before calling detectExits, and getName returns the title.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Dungeon map entered from the south, with its exit to the north.
 */
public class LichRoom extends Map
{

    public LichRoom()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXXwXX.XXwXX",
                "X....:.:...X",
                "X.X.X..X.X.X",
                "X..........X",
                "Y.X.X..X.X.Y",
                "X....::....X",
                "X.X.X..X.X.X",
                "X..........X",
                "Y.X.X..X.X.Y",
                "X..........X",
                "X....._....X",
                "XXXXXX.XwXXX",
        };

        // The enemy counts total 14.
        liches = 3;
        skeletons = 6;
        mummies = 3;
        ghasts = 2;
        // Two life potions and one mana potion, not part of the enemy total 3 + 6 + 3 + 2 = 14.
        lifepotions = 2;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Lich Room";
    }
}
