/*
 * Builds a City level whose constructor assigns kind, grid and spawn counts and then calls
 * detectExits. Its initChars calls addScroll with IceWall before the inherited character setup
 * runs.
 */
package com.jalnetor.game.maps.city;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.IceWall;

/**
 * City map entered from the south, with its exit to the east,
 * that places an IceWall scroll before its characters.
 */
public class Library extends Map
{

    public Library()
    {
        kind = MapKind.City;

        this.map = new String[] {
                "xxxxYxxxxYxx",
                "xq:qqqqqqqqx",
                "xqlllqqlllqx",
                "xqqqqqqqqqqx",
                "xqlllqqlllqx",
                "xqqqq_qqqqqq",
                "xqlllqqlllqx",
                "xqqqqqqqqqqx",
                "xqlllqqlllqx",
                "xqqqqqqqq:qx",
                "xqqqqqqqqqqx",
                "xxxxxxqxxxxx",
        };

        // The enemy counts total 12.
        darkelves = 4;
        necromancers = 2;
        ninjas = 3;
        guardians = 2;
        liches = 1;
        lifepotions = 1;
        // Two mana potions and one life potion, none of them counted in the enemy total 4 + 2 + 3
        // + 2 + 1 = 12.
        manapotions = 2;

        detectExits();
    }

    public String getName()
    {
        return "Library";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // Indexes 10 and 1 both fall between 1 and 10, so the scroll lands inside the outermost
        // row and column of the grid.
        addScroll(world, IceWall.instance, 10, 1);
        super.initChars(world);
    }
}
