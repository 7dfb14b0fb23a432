/*
 * Describes a Dungeon level as data: the constructor sets kind, a twelve-row grid and spawn
 * counts, detectExits is called once they are in place, and getName gives the title.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Dungeon map entered from the east, with its exit to the north.
 */
public class HallOfUnholyExperiments extends Map
{

    public HallOfUnholyExperiments()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXXXXXXX.XXX",
                "X_..X.....:X",
                "X..:X.zz...X",
                "X_..y.....zX",
                "X.........zX",
                "XzX.._.:....",
                "X....zz..._X",
                "X:.........X",
                "Xz..X._.X.zX",
                "X...X...X..X",
                "X_..XzYzX.:X",
                "XXXXXXXXXXXX",
        };

        // The enemy counts total 14.
        jacks = 3;
        plants = 3;
        fiends = 3;
        zombies = 4;
        necromancers = 1;
        // Potions are excluded from the enemy total, 3 + 3 + 3 + 4 + 1 = 14.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Hall of Unholy Experiments";
    }
}
