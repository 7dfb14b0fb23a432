/*
 * Defines a Dungeon level as data: the constructor sets kind, a twelve-row grid and spawn counts,
 * detectExits is called afterwards, and getName returns the title.
 */
package com.jalnetor.game.maps.dungeon;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Dungeon map entered from the south, with its exit to the east.
 */
public class CorridorOfDespair extends Map
{

    public CorridorOfDespair()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXwXXXXwXXXX",
                "X....X.....X",
                "X.XX.X.XXX.X",
                "X.X:.Y.X...X",
                "X.X..X.X.X..",
                "X.XXwX.X.XXX",
                "X......X...X",
                "XwXX.XXXXX.X",
                "X....._....X",
                "X.XXXXXXXX.X",
                "X.....^....X",
                "XXXXX.XXXXXX",
        };

        // The enemy counts total 7.
        goblins = 3;
        skeletons = 2;
        zombies = 2;
        // Only a mana potion is set; lifepotions is not assigned here and keeps the value Map
        // gives it.
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Corridor of Despair";
    }
}
