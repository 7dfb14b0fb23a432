/*
 * Sets up a Crypt level whose constructor assigns kind, grid and spawn counts and then calls
 * detectExits. Its initChars calls addScroll with InnerSight before handing over to the inherited
 * character setup.
 */
package com.jalnetor.game.maps.cemetary;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.InnerSight;

/**
 * Crypt map entered from the south, with its exit to the west,
 * that places an InnerSight scroll before its characters.
 */
public class CrypticPassage extends Map
{

    public CrypticPassage()
    {
        kind = MapKind.Crypt;

        this.map = new String[] {
                "CTTTTTTTTTTC",
                "C...P..P...C",
                "C.:.......:C",
                "....P..P...C",
                "CTTTTT.TTTTC",
                "C....C.C...C",
                "C.PP.C.C.P.C",
                "C....._....C",
                "C.TTTT.TTT.C",
                "C.C..:...C.C",
                "C...C.....:C",
                "CTTTTTTT.TTC",
        };

        // The enemy counts total 15.
        ghasts = 5;
        skeletons = 4;
        zombies = 4;
        mummies = 2;
        // Potions are left out of the enemy total, 5 + 4 + 4 + 2 = 15.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Cryptic Passage";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // Index 1 on both axes is the first cell past the outermost row and column of the
        // twelve-by-twelve grid, whichever axis comes first.
        addScroll(world, InnerSight.instance, 1, 1);
        super.initChars(world);
    }
}
