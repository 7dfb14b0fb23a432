/*
 * Sets up a woods level on a twelve-by-twelve grid with plants, skeletons, flowers and jacks, plus
 * one life potion and one mana potion. detectExits is called only after all of these are assigned.
 */
package com.jalnetor.game.maps.forest2;

import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;

public class EscapingCity extends Map
{

    public EscapingCity()
    {
        
        kind = MapKind.Woods;
        this.map = new String[] {
                "HWWEWWWEEWWE",
                "HB,,,',,,,,f",
                ",,,,,,,*O,,f",
                "H*,,,,,,,,,f",
                "H,,,,,,,,,,f",
                "H,,,,,,,,,,f",
                "H,,,*,,,,,ff",
                "H,,,,,,,ffff",
                "H,',,,,,,,,,",
                "H,,,,*,,,,;f",
                "H,,,,,,,,,,f",
                "Hfffffffffff",
        };
        
        plants = 3;
        skeletons = 3;
        flowers = 2;

        lifepotions = 1;
        manapotions = 1;

        jacks = 5;
        
        detectExits();
    }
    
    public String getName()
    {
        // The shown name differs from the class name, and callers see only this string.
        return "Secret Escape Route";
    }
}
