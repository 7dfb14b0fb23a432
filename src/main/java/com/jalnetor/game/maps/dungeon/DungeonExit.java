/*
 * Builds a Dungeon level: the constructor fills kind, grid and spawn counts and then calls
 * detectExits. Its initChars calls addScroll with BloodMana before the inherited character setup.
 */
package com.jalnetor.game.maps.dungeon;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.BloodMana;

/**
 * Dungeon map entered from the south, with its exit to the north.
 * It places a BloodMana scroll before its characters.
 */
public class DungeonExit extends Map
{

    public DungeonExit()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXXXXX.XXXXX",
                "X...XX.XX..X",
                "X...Y...Y..X",
                "X.^........X",
                "XXX.XXwX.XXX",
                "X.....:....X",
                "w.XXzX.XwX.X",
                "X.X..X.X...w",
                "X.y..._....X",
                "X.XXXX.XXX^X",
                "X.....q....X",
                "XXXXXXqXXXXX",
        };

        // The enemy counts total 10.
        goblins = 3;
        skeletons = 3;
        necromancers = 1;
        // Though listed among the enemies, the potion is not in the total of 3 + 3 + 1 + 3 = 10,
        // and manapotions is never assigned here.
        lifepotions = 1;
        zombies = 3;

        detectExits();
    }

    public String getName()
    {
        return "Dungeon Exit";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // Indexes 3 and 2 lie inside the outermost row and column.
        addScroll(world, BloodMana.instance, 3, 2);
        super.initChars(world);
    }
}
