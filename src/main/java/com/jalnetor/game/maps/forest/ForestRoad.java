/*
 * Sets up a fixed woods level and adds one fixed item to it. The constructor sets the kind, the 12
 * by 12 grid and the counts, then calls detectExits. initChars places a Sunray scroll at (8, 4)
 * and only then lets the base class create the rest of the characters.
 */
package com.jalnetor.game.maps.forest;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Sunray;

/**
 * Woods map entered from the south, with its exit to the north.
 * It places a Sunray scroll before its characters.
 */
public class ForestRoad extends Map
{

    public ForestRoad()
    {
        kind = MapKind.Woods;

        // A column of '+' runs from the top row to the bottom row, and its ends at column 5 are
        // the only breaks in the 'f' border, one north and one south.
        this.map = new String[] {
                "fffff+ffffff",
                "f,,*,+,,,*,f",
                "f,,,,+,,,,,f",
                "f*,,,++,,',f",
                "f,,,,,+,,,,f",
                "f,;,,,+,*,,f",
                "f,,*,,+,,,,f",
                "f,,,,++,,,,f",
                "f,',,+,,,*,f",
                "f,,,,+,,,,,f",
                "f,*,,+,;,,,f",
                "fffff+ffffff",
        };

        // The enemy counts total 10.
        goblins = 6;
        plants = 2;
        manapotions = 1;
        // Plants count toward the enemy total here: 6 + 2 + 2 = 10, with the mana potion left out.
        jacks = 2;

        detectExits();
    }

    public String getName()
    {
        return "Forest Road";
    }

    /**
     * The scroll is added before super.initChars places the base characters.
     */
    public void initChars(World world)
    {
        // The scroll's spot is fixed, so it lies in the same place on every visit.
        addScroll(world, Sunray.instance, 8, 4);
        super.initChars(world);
    }
}
