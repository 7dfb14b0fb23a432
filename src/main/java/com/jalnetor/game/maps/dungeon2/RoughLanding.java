/*
 * Sets up a fixed dungeon level: the constructor sets the kind, the 12 by 12 grid and the creature
 * and potion counts, then calls detectExits, and getName gives the title.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Dungeon map entered from the north, with its exit to the south.
 */
public class RoughLanding extends Map
{

    public RoughLanding()
    {
        kind = MapKind.Dungeon;

        // Twelve rows of twelve characters. The outer rows each have one '.' gap: column 5 in the
        // top row (north) and column 7 in the bottom row (south).
        this.map = new String[] {
                "XXwXX.XXzXwX",
                "X....._....X",
                "w.:..X..X..X",
                "X...wX..X..w",
                "XzX.....XX.X",
                "X..........X",
                "w..XXwX..:.X",
                "X..X_...X..X",
                "X.:X..:.w..w",
                "XwXX..X....X",
                "X.....X..:.X",
                "XXXXwXX.XXXX",
        };

        // The enemy counts total 13.
        skeletons = 4;
        zombies = 4;
        goblins = 4;
        squids = 1;
        lifepotions = 1;
        // The enemy total leaves out the potions: 4 + 4 + 4 + 1 = 13.
        manapotions = 1;

        // Runs after the grid and counts are in place.
        detectExits();
    }

    public String getName()
    {
        return "Rough Landing";
    }
}
