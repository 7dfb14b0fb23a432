/*
 * Builds the temple level "Entrance of Dusk", whose only enemies are fifteen mummies, plus one
 * life potion and one mana potion. detectExits follows the grid and the counts. initChars adds an
 * Aura scroll at the fixed arguments 3 and 8, then calls the inherited initChars.
 */
package com.jalnetor.game.maps.temple;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Aura;

public class EntranceOfDusk extends Map
{

    public EntranceOfDusk()
    {
        
        kind = MapKind.Temple;
        
        this.map = new String[] {
                "888Y88988Y88",
                "8..........8",
                "8.....8....8",
                "8.....8....8",
                "66....8....6",
                "......Y.....",
                "66....8....6",
                "8.....8....8",
                "8.....8....8",
                "8..........8",
                "8..........8",
                "888Y88988Y88",
        };
       
        lifepotions = 1;
        manapotions = 1;

        mummies = 15;
        
        detectExits();
    }
    
    public String getName()
    {
    	return "Entrance of Dusk";
    }
    
    public void initChars(World world)
    {
        // Placing the scroll first means it already exists when the inherited setup runs.
        addScroll(world, Aura.instance, 3, 8);
        super.initChars(world);
    }
}
