/*
 * Sets up a fixed woods level and adds one fixed item to it. The constructor sets the kind, the 12
 * by 12 grid and the counts, then calls detectExits. initChars places a Wind scroll at (2, 9) and
 * only then lets the base class create the other characters.
 */
package com.jalnetor.game.maps.forest;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Wind;

/**
 * Woods map entered from the east, with its exit to the west.
 * It places a Wind scroll before its characters.
 */
public class IntoTheWoods extends Map
{

    public IntoTheWoods()
    {
        kind = MapKind.Woods;

        // The border is open at row 5, column 11 (east) and at row 7, column 0 (west), so the two
        // gaps are on different rows.
        this.map = new String[] {
                "ffffffffffff",
                "f,,*,,,,*,,f",
                "f,*,,*,,,,,f",
                "f,,,,**,,*,f",
                "f*,,,,,,,,,f",
                "f,,*,,*,,,,,",
                "f,,,,,,,*,,f",
                ",,,*,,,,,,,f",
                "f,*,,,*,,*,f",
                "f,,,*,,,,,,f",
                "f,*,,,,,*,,f",
                "ffffffffffff",
        };

        // The enemy counts total 11.
        goblins = 4;
        plants = 2;
        flowers = 2;
        manapotions = 1;
        // Plants and flowers both count as enemies: 4 + 2 + 2 + 3 = 11, and the mana potion does
        // not.
        jacks = 3;

        detectExits();
    }

    public String getName()
    {
        return "Into the Woods";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // The scroll's place is fixed, so it is the same on every visit.
        addScroll(world, Wind.instance, 2, 9);
        super.initChars(world);
    }
}
