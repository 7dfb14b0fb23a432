/*
 * Sets up the temple level "Chamber of Midnight" on a twelve-by-twelve grid with three fiends,
 * three jacks, six mummies, three dragons and two life potions. detectExits is called once all of
 * these are set. The class overrides nothing beyond getName.
 */
package com.jalnetor.game.maps.temple;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

public class ChamberOfMidnight extends Map
{

    public ChamberOfMidnight()
    {
        
        kind = MapKind.Temple;

        this.map = new String[] {
                "888888Y88888",
                "8..........8",
                "8..7.....7.8",
                "8.....^....8",
                "8.....^....8",
                "....^^^^^..Y",
                "8.....^....8",
                "8.....^....8",
                "8..7.....7.8",
                "8..........8",
                "8..........8",
                "888886.68888",
        };
        
        fiends = 3;

        lifepotions = 2;
        
        jacks = 3;
        
        mummies = 6;
        dragons = 3;

        detectExits();
    }
    
    public String getName()
    {
    	return "Chamber of Midnight";
    }
}
