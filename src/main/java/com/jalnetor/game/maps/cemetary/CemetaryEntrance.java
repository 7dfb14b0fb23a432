/*
 * Describes one Cemetary level as data. The constructor fills the inherited kind, the twelve-row
 * grid and the spawn counts, then calls detectExits once all of them are set, and getName supplies
 * the display title.
 */
package com.jalnetor.game.maps.cemetary;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

/**
 * Cemetary map entered from the west, with its exit to the east.
 */
public class CemetaryEntrance extends Map
{

    public CemetaryEntrance()
    {
        kind = MapKind.Cemetary;

        this.map = new String[] {
                "ffffxxxyxxxx",
                "f,,,x,t,t,,x",
                "f,D,x,,,,,,x",
                "f,,,y..t,t,x",
                "f,,,.......x",
                ",,,,..t,t...",
                "f;,,x......x",
                "f,,,x,t,t,,x",
                "f,D,x,,,,D,x",
                "f,,,x,t,t,,x",
                "f,',x,,,,,,x",
                "ffffxxxxxxxx",
        };

        // The enemy counts total 12.
        zombies = 6;
        skeletons = 4;
        ghasts = 2;
        // Potions are set beside the enemies but are not part of the total above, which is 6 + 4 +
        // 2 = 12.
        lifepotions = 1;
        manapotions = 1;

        detectExits();
    }

    public String getName()
    {
        return "Cemetary Entrance";
    }
}
