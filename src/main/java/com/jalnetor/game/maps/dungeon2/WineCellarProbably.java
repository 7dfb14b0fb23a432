/*
 * Sets up a fixed dungeon level: the constructor sets the kind, the 12 by 12 grid and the creature
 * and potion counts, then calls detectExits, and getName gives the title.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Dungeon map entered from the north, with its exit to the west.
 */
public class WineCellarProbably extends Map
{

    public WineCellarProbably()
    {
        kind = MapKind.Dungeon;

        // The wall border is broken at column 7 of the top row (north) and at row 6, column 0
        // (west).
        this.map = new String[] {
                "XXXwXXX.XXwX",
                "X..........X",
                "X.zz.zz.zz.X",
                "X..........w",
                "w.zz.zz.zz.X",
                "X.....:....X",
                "..zz.zz.zz.X",
                "X..........X",
                "X.zz.zz.zz.w",
                "X.._.......X",
                "X.........:X",
                "XXwXXXXXwXXX",
        };

        // The enemy counts total 14.
        squids = 4;
        goblins = 5;
        zombies = 3;
        jacks = 2;
        lifepotions = 1;
        // The two mana potions and one life potion are not counted: 4 + 5 + 3 + 2 = 14.
        manapotions = 2;

        detectExits();
    }

    public String getName()
    {
        return "Wine Cellar, Probably";
    }
}
