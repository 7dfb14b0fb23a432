/*
 * Sets up a fixed woods level and adds one fixed item to it. The constructor sets the kind, the 12
 * by 12 grid and the counts, then calls detectExits. initChars places a WallOfFire scroll at (8,
 * 8) before the base class creates the other characters.
 */
package com.jalnetor.game.maps.forest;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.WallOfFire;

/**
 * Woods map entered from the south, with its exit to the north.
 * It places a WallOfFire scroll before its characters.
 */
public class TheKillingFields extends Map
{

    public TheKillingFields()
    {
        kind = MapKind.Woods;

        // The two border gaps are in different columns: column 5 of the top row (north) and column
        // 6 of the bottom row (south).
        this.map = new String[] {
                "fffff,ffffff",
                "f,,,,,,,,,,f",
                "f,',,;,,,!,f",
                "f,,,,,,,,,,f",
                "f,,*,,,,O,,f",
                "f,,,,,',,,,f",
                "f,!,,,,,,,,f",
                "f,,,,O,,,*,f",
                "f,,,,,,,,,,f",
                "f,;,,',,!,,f",
                "f,,,,,,,,,,f",
                "ffffff,fffff",
        };

        // The enemy counts total 13.
        skeletons = 2;
        lifepotions = 1;
        manapotions = 1;
        plants = 3;
        flowers = 3;
        jacks = 3;
        // Plants and flowers count as enemies: 2 + 3 + 3 + 3 + 2 = 13. The two potions are not
        // part of it.
        dragons = 2;

        detectExits();
    }

    public String getName()
    {
        return "The Killing Fields";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // The scroll's place is fixed, so it is the same on every visit.
        addScroll(world, WallOfFire.instance, 8, 8);
        super.initChars(world);
    }
}
