/*
 * Defines the temple level "Hallway of Gloom" on a fixed twelve-by-twelve grid with four ghasts,
 * three skeletons, six zombies, five mummies and one mana potion, but no life potion count.
 * detectExits is called after the grid and the counts are assigned.
 */
package com.jalnetor.game.maps.temple;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

public class HallwayOfGloom extends Map
{

    public HallwayOfGloom()
    {
        kind = MapKind.Temple;
        
        this.map = new String[] {
                "888Y88889888",
                "8..........8",
                "8..^........",
                "8..........8",
                "9....788Y888",
                "8..........8",
                "8..........8",
                "888Y887....9",
                "6..........8",
                "........^..8",
                "6..........8",
                "88898888Y888",
        };
        
        ghasts = 4;
        skeletons = 3;

        manapotions = 1;
        
        zombies = 6;

        mummies = 5;
        
        detectExits();
    }
    
    public String getName()
    {
        return "Hallway of Gloom";
    }
}
