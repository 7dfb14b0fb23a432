/*
 * Defines a Dungeon level as data: the constructor assigns kind, a twelve-row grid and spawn
 * counts and calls detectExits last, and getName returns the title.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Dungeon map entered from the south, with its exit to the north.
 */
public class AMenagerieOfEvil extends Map
{

    public AMenagerieOfEvil()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXXXXX.XXXXX",
                "X...X...X..X",
                "X...y...y..X",
                "X...X...X..X",
                "XX.XX...XX.X",
                "X.....:....X",
                "X..._......X",
                "XX.XX...XX.X",
                "X...X...X..X",
                "X...y...y..X",
                "X...X...X..X",
                "XXXXXX.XXXXX",
        };

        // The enemy counts total 20.
        dragons = 2;
        squids = 3;
        plants = 3;
        flowers = 2;
        jacks = 3;
        fiends = 3;
        goblins = 4;
        // Two life potions and one mana potion, none counted in the enemy total 2 + 3 + 3 + 2 + 3
        // + 3 + 4 = 20.
        lifepotions = 2;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "A Menagerie of Evil";
    }
}
