/*
 * Builds a woods level from a fixed twelve-by-twelve grid and from per-kind counters inherited
 * from Map. These are the same counters that EnemyType.addToMap in the survival package raises one
 * at a time. detectExits runs only after they are set.
 */
package com.jalnetor.game.maps.forest2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

public class MazeOfThorns extends Map
{

    public MazeOfThorns()
    {
        
        kind = MapKind.Woods;
        this.map = new String[] {
                "ffffff,fffff",
                "f,,,,^,^,,,f",
                "f,,^^,,^,,,f",
                "f,,^,,,,,^,f",
                "f,,^^^^^^,,f",
                "f,,,,,^,,,,f",
                "f,,,,,^,,^^f",
                "f^^^,,^,,,,f",
                ",,,^,,^,,,,f",
                "f,,^,,^^^,,f",
                "f,,,,,,,,,,f",
                "ffffffffffff",
        };
        
        // Eighteen enemies in all across seven kinds, counting the jacks and dragons set below.
        guardians = 2;
        fiends = 2;
        ghasts = 3;
        plants = 2;
        flowers = 2;

        lifepotions = 1;
        manapotions = 2;
        
        jacks = 2;
        dragons = 5;
        
        detectExits();
    }
    
    public String getName()
    {
        return "Maze of Thorns";
    }
}
