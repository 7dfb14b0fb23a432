/*
 * Defines the woods level "Abandoned Hut": a fixed grid, counts of ghasts, skeletons, zombies and
 * jacks, and one life potion, then detectExits. Its initChars places a Sign scroll at the fixed
 * arguments 3 and 8, then defers to the inherited initChars.
 */
package com.jalnetor.game.maps.forest2;

import com.jalnetor.game.World;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.spells.Sign;

public class TheHut extends Map
{

    public TheHut()
    {
        kind = MapKind.Woods;
        
        this.map = new String[] {
                "ffffffff,fff",
                "f,,*,,,^,,,f",
                "f,,,,,,,,',f",
                "f,,^,,,,,,,f",
                "xxxx,,xx,,^f",
                "x,;,,,,x,,,f",
                "x,,,,*,x,,,f",
                "xs4,,,,x^,,f",
                "xjk,,,,,,,,,",
                "x,',,,,x,,,f",
                "x,,,^,,x,,,f",
                "xxxxxxxxffff",
        };
      
        ghasts = 6;
        skeletons = 3;

        lifepotions = 1;
        
        zombies = 10;

        jacks = 6;
        
        detectExits();
    }
    
    public String getName()
    {
        return "Abandoned Hut";
    }
    
    public void initChars(World world)
    {
        // The scroll is added before super.initChars runs, so it is already in place when the
        // inherited setup starts.
        addScroll(world, Sign.instance, 3, 8);
        super.initChars(world);
    }
}
