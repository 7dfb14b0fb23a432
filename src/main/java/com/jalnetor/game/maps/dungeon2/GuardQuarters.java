/*
 * Builds a Dungeon level whose constructor assigns kind, grid and spawn counts and calls
 * detectExits last. Its initChars calls addScroll with Repulsion before the inherited character
 * setup.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Repulsion;

/**
 * Dungeon map entered from the east, with its exit to the west,
 * that places a Repulsion scroll before its characters.
 */
public class GuardQuarters extends Map
{

    public GuardQuarters()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXXXYXXXXYXX",
                "X...X...X..X",
                "X.:.X._.X..X",
                "X...X...X..X",
                "XX.XXX.XXX.X",
                "...........X",
                "X...........",
                "XX.XXX.XXX.X",
                "X...X...X..X",
                "X.:.X...X_.X",
                "X...Y...X..X",
                "XXXXXXXXXXXX",
        };

        // The enemy counts total 14.
        guardians = 4;
        skeletons = 4;
        demonknights = 2;
        goblins = 4;
        // Potions stay outside the enemy total, 4 + 4 + 2 + 4 = 14.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Guard Quarters";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // Indexes 10 and 1 both fall between 1 and 10, inside the outermost row and column.
        addScroll(world, Repulsion.instance, 10, 1);
        super.initChars(world);
    }
}
