/*
 * Describes a Dungeon level as data: the constructor assigns kind, a twelve-row grid and spawn
 * counts and calls detectExits last, once all of them are set, and getName supplies the displayed
 * title.
 */
package com.jalnetor.game.maps.dungeon;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Dungeon map entered from the west, with its exit to the north.
 */
public class ChamberOfDemons extends Map
{

    public ChamberOfDemons()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXXXXXXX.XXX",
                "X...X......X",
                "X.^.Y.XX...X",
                "X...X......w",
                "XX.XXX..XX.X",
                ".....\ufffd\ufffd....X",
                "w.....\ufffd\ufffd...X",
                "X.XXX..XXX.X",
                "X...Y..:...X",
                "X_.^X...^..w",
                "X...X......X",
                "XXwXXXXXwXXX",
        };

        // The enemy counts total 9.
        goblins = 4;
        jacks = 3;
        fiends = 2;
        // Potions are excluded from the enemy total, 4 + 3 + 2 = 9.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Chamber of Demons";
    }
}
