/*
 * Defines a temple level whose constructor sets a fixed grid and counts of fiends, necromancers,
 * ninjas, dark elves and potions, then calls detectExits. The overrides give its name, a Ritual
 * cut scene and an AfterRitualChamber screen, each built from the Graphics passed in.
 * getWonTransistion returns South as the direction.
 */
package com.jalnetor.game.maps.temple;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapDirection;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.screens.Screen;
import com.jalnetor.game.screens.cutscenes.AfterRitualChamber;
import com.jalnetor.game.screens.cutscenes.CutScene;
import com.jalnetor.game.screens.cutscenes.Ritual;

public class BlackRitualChamber extends Map
{

    public BlackRitualChamber()
    {
        
        kind = MapKind.Temple;
        
        // Twelve rows of twelve characters, where the last column and the whole last row are
        // spaces.
        this.map = new String[] {
                "88Y88898888 ",
                "8.........8 ",
                "8.........8 ",
                "8...7...7.8 ",
                "7.........8 ",
                "......\ufffd...9 ",
                "7.........8 ",
                "8...7...7.8 ",
                "8.........8 ",
                "8.........8 ",
                "88Y88898888 ",
                "            ",
        };
        
        fiends = 3;
        necromancers = 2;
        ninjas = 3;

        lifepotions = 1;
        manapotions = 2;
       
        darkelves = 3;

        detectExits();
    }
    
    public String getName()
    {
    	return "Black Ritual Chamber";
    }
    
    public CutScene getCutScene(Graphics graphics)
    {
    	return new Ritual(graphics);
    }
    
    public Screen getLevelWonCutscene(Graphics graphics)
    {
    	return new AfterRitualChamber(graphics);
    }
    
    /**
     * Always South, whatever the state of the level.
     */
    public MapDirection getWonTransistion()
    {
    	return MapDirection.South;
    }
}
