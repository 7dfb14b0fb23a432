/*
 * Sets up a fixed dungeon level: the constructor sets the kind, the 12 by 12 grid and the counts
 * of five creature types plus potions, then calls detectExits, and getName gives the title.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Dungeon map entered from the south, with its exit to the west.
 */
public class SpikyRoom extends Map
{

    public SpikyRoom()
    {
        kind = MapKind.Dungeon;

        // The wall border is broken in two places only: row 3, column 0 on the west, and column 6
        // of the bottom row on the south.
        this.map = new String[] {
                "XXXXXXXXXXXX",
                "X..^...^...X",
                "X.^^.^...^.X",
                "...^.^^^.^.X",
                "X.^^...^...X",
                "X....^.^.^^X",
                "X^^^.^...^.X",
                "X...^^.^^^.X",
                "X.^.....^..X",
                "X.^^^.^.^.^X",
                "X...^..^...X",
                "XXXXXX.XXXXX",
        };

        // The enemy counts total 14.
        dragons = 3;
        fiends = 3;
        demonknights = 2;
        jacks = 3;
        goblins = 3;
        lifepotions = 1;
        // Five enemy types add up as 3 + 3 + 2 + 3 + 3 = 14; the two potions are extra.
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Spiky Room";
    }
}
