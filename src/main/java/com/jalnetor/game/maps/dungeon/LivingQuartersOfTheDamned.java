/*
 * Sets up a Dungeon level whose constructor assigns kind, grid and spawn counts and calls
 * detectExits last. Its initChars calls addScroll with Lightning before the inherited character
 * setup runs.
 */
package com.jalnetor.game.maps.dungeon;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Lightning;

/**
 * Dungeon map entered from the west, with its exit to the east.
 * It places a Lightning scroll before its characters.
 */
public class LivingQuartersOfTheDamned extends Map
{

    public LivingQuartersOfTheDamned()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXXXwXXXXwXX",
                "X...X..:...X",
                "X._.y......X",
                "X...X...X..X",
                "XX.XX.XXXyXX",
                "............",
                "XXyXXX.XXwXX",
                "X....X...X.X",
                "X.:..Y.._X.X",
                "X....X.....X",
                "X...._.X...X",
                "XXwXXXXXXwXX",
        };

        // The enemy counts total 8.
        zombies = 4;
        skeletons = 3;
        goblins = 1;
        // A life potion only, outside the enemy total 4 + 3 + 1 = 8; manapotions is not assigned
        // in this constructor.
        lifepotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Living Quarters of the Damned";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // Index 1 on both axes is the first cell past the outermost row and column.
        addScroll(world, Lightning.instance, 1, 1);
        super.initChars(world);
    }
}
