/*
 * Sets up a Dungeon level whose constructor assigns kind, grid and spawn counts before calling
 * detectExits. Its initChars calls addScroll with Vine ahead of the inherited character setup.
 */
package com.jalnetor.game.maps.dungeon;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Vine;

/**
 * Dungeon map entered from the west, with its exit to the north.
 * It places a Vine scroll before its characters.
 */
public class CorridorOfAgony extends Map
{

    public CorridorOfAgony()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXXXXXXX.XXX",
                "X...X...._.X",
                "w.:.w..X...X",
                "X...Y..X...w",
                "X......XXz.X",
                "....z......X",
                "X.....^....X",
                "XwXX..XXw..X",
                "X..y..X....X",
                "X.....Y..:.X",
                "X..X.....X.X",
                "XXXXwXXXXXXX",
        };

        // The enemy counts total 6.
        goblins = 4;
        skeletons = 2;
        // Only a life potion is set; manapotions is not assigned here, so it keeps the value Map
        // gives it.
        lifepotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Corridor of Agony";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // Indexes 2 and 9 both lie inside the outermost row and column of the grid.
        addScroll(world, Vine.instance, 2, 9);
        super.initChars(world);
    }
}
