/*
 * Sets up a fixed dungeon level: the constructor sets the kind, the 12 by 12 grid and the counts
 * of each creature and potion, then calls detectExits, and getName gives the title shown to the
 * player.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Dungeon map entered from the east, with its exit to the west.
 */
public class MazeOfHorror extends Map
{

    public MazeOfHorror()
    {
        kind = MapKind.Dungeon;

        // Each string is one row, read top to bottom. The only breaks in the wall border are at
        // row 5, column 0 on the west side and at row 6, column 11 on the east side.
        this.map = new String[] {
                "XXXXXXXXXXXX",
                "X.....X....X",
                "X.XXX.X.XX.X",
                "X.X...X..X.X",
                "X.X.XXXX.X.X",
                "..X....X.X.X",
                "X.XXX..X....",
                "X...X.XX.XXX",
                "XXX.X....X.X",
                "X...XXXX.X.X",
                "X.:......._X",
                "XXXXXXXXXXXX",
        };

        // The enemy counts total 14.
        ghasts = 4;
        zombies = 5;
        mummies = 3;
        squids = 2;
        lifepotions = 1;
        // Potions are not part of the enemy total: 4 + 5 + 3 + 2 gives the 14.
        manapotions = 1;

        // Called last, once the grid and the counts are both set.
        detectExits();
    }

    public String getName()
    {
        return "Maze of Horror";
    }
}
