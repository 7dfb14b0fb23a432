/*
 * Sets up the temple level "Twilight Corridor" on a twelve-by-twelve grid with five guardians, ten
 * goblins, five dark elves and two mana potions, then calls detectExits. Only getName is
 * overridden, so all other behaviour comes from Map.
 */
package com.jalnetor.game.maps.temple;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

public class TwilightCorridor extends Map
{
    public TwilightCorridor()
    {
        kind = MapKind.Temple;
        
        this.map = new String[] {
                "886.68889888",
                "8....8.....8",
                "8....6.....8",
                "Y.......^..9",
                "8....6.....8",
                "8....8.....8",
                "8....886.688",
                "8...^......6",
                "Y..^........",
                "8..........6",
                "8..........8",
                "888Y8888Y888",
        };
        
        guardians = 5;
        
        goblins = 10;

        manapotions = 2;

        darkelves = 5;

        detectExits();
    }
    
    public String getName()
    {
        return "Twilight Corridor";
    }
}
