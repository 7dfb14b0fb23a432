/*
 * Defines a fixed woods level. The constructor fills in the inherited grid and sets how many of
 * each enemy and potion the level holds, then calls detectExits once both are in place. The three
 * overrides supply the level name, a cut scene and a level-won screen; each screen is built from
 * the Graphics passed in.
 */
package com.jalnetor.game.maps.forest2;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.screens.Screen;
import com.jalnetor.game.screens.cutscenes.CutScene;
import com.jalnetor.game.screens.cutscenes.FreeingEnedya;
import com.jalnetor.game.screens.cutscenes.OutsideTemple;

public class AtTheTempleOfDarkness extends Map
{

    public AtTheTempleOfDarkness()
    {
        kind = MapKind.Woods;
        // Twelve rows, each twelve characters wide.
        this.map = new String[] {
                "ffffffffffff",
                "ff,,,,,ff,,6",
                "ff,,O,,,,',6",
                "f,,,,,,,,,,6",
                "f,,,,,^,,,66",
                ",,,,,,^,,,..",
                "f,,',,^,,,66",
                "f,,,,,,,,,,6",
                "f,,,,,**,,,6",
                "f,,,,,,;,,,6",
                "fff,,,,,,,f6",
                "ffffffffffff",
        };
        
        fiends = 2;
        goblins = 5;
        necromancers = 1;
        ninjas = 3;

        lifepotions = 1;
        manapotions = 1;

        liches = 1;
        
        detectExits();
    }

    public String getName()
    {
        return "At the Temple of Darkness";
    }
    
    public CutScene getCutScene(Graphics graphics)
    {
        return new OutsideTemple(graphics);
    }
    
    public Screen getLevelWonCutscene(Graphics graphics)
    {
        return new FreeingEnedya(graphics);
    }
}
