/*
 * A woods level with a fixed twelve-by-twelve grid, three plants, three flowers, two jacks, four
 * dragons and one life potion. No mana potion count is set here. detectExits is called after the
 * grid and the counts.
 */
package com.jalnetor.game.maps.forest2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

public class PathOfSorrow extends Map
{

    public PathOfSorrow()
    {
        kind = MapKind.Woods;
        
        // Each row is twelve characters wide.
        this.map = new String[] {
                "ffffffffffff",
                "f,,,,,,,,,,f",
                "f,,,,,,^,,,f",
                "f,,**,,,,,,f",
                "f,,,,,,,O^,f",
                "f,,,,,,,,,,f",
                "f,^,,^,,,,,f",
                "f,,,,^,,^,,f",
                ",,,,,*,,,,,,",
                "f,,,fff,,,,f",
                "f,,fffff,,,f",
                "ffffffffffff",
        };
        
        plants = 3;
        flowers = 3;

        lifepotions = 1;
        
        jacks = 2;
        dragons = 4;
        
        detectExits();
    }
    
    public String getName()
    {
        return "Path of Sorrow";
    }
}
