/*
 * Sets up a fixed dungeon level and adds one fixed item to it. The constructor sets the kind, the
 * 12 by 12 grid and the counts, then calls detectExits. When the level's characters are created,
 * initChars first places a Swiftness scroll at (1, 10) and only then hands over to the base class.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Swiftness;

/**
 * Dungeon map entered from the east, with its exit to the north,
 * that places a Swiftness scroll before its characters.
 */
public class UnholyArmory extends Map
{

    public UnholyArmory()
    {
        kind = MapKind.Dungeon;

        // The border gaps are column 5 of the top row (north) and row 6, column 11 (east).
        this.map = new String[] {
                "XXYXX.XXYXXX",
                "Xz.........X",
                "Xz.X.X.X.X.X",
                "X..........X",
                "XXXXy..yXX.X",
                "X..........X",
                "X.zz..zz....",
                "X..........X",
                "XX.XXyXX.XXX",
                "X..z..._.z.X",
                "X.:........X",
                "XXXXXXXXXXXX",
        };

        // The enemy counts total 13.
        demonknights = 4;
        guardians = 3;
        darkelves = 3;
        skeletons = 3;
        lifepotions = 1;
        // The enemy total adds 4 + 3 + 3 + 3 = 13; the two potions are not counted in it.
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Unholy Armory";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // The scroll's spot is fixed, so it is in the same place on every visit.
        addScroll(world, Swiftness.instance, 1, 10);
        super.initChars(world);
    }
}
