/*
 * Sets up the woods level at the dungeon gate. The constructor sets the kind, a 12 by 12 grid
 * bordered with 'B' and 'f', and the counts, then calls detectExits. getCutScene hands back a new
 * Abduction cutscene built on the given Graphics.
 */
package com.jalnetor.game.maps.forest;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.screens.cutscenes.Abduction;
import com.jalnetor.game.screens.cutscenes.CutScene;

/**
 * Woods map in front of the dungeon gate; its bottom six rows are the Abduction cutscene's map.
 */
public class OutsideDungeon extends Map
{

    public OutsideDungeon()
    {
        kind = MapKind.Woods;

        // The breaks in the border are the '+' at column 6 of the top row and the '.' at column 5
        // of the bottom row.
        this.map = new String[] {
                "ffBBBB+BBfff",
                "fB,',,+,,*,f",
                "B,,,,,+,,,,B",
                "B,*,,,++,;,B",
                "B,,,,,,+,,,B",
                "B,;,,,,+,O,B",
                "B,,,,,,+,,,B",
                "B,*,,;,+,,,B",
                "B,,,,,++,,,B",
                "B,,,,++,,',B",
                "B,,,,,,,,,,B",
                "BBBBw.wBBBBB",
        };

        // The enemy counts total 9.
        goblins = 6;
        lifepotions = 1;
        // The enemy total is 6 goblins plus 3 jacks; the life potion is not counted.
        jacks = 3;

        detectExits();
    }

    public String getName()
    {
        return "Outside the Dungeon";
    }

    /**
     * Abduction plays on entry; its 6-row map is part of this one.
     */
    public CutScene getCutScene(Graphics graphics)
    {
        // A new cutscene object is created on every call, so each one starts from its own
        // beginning.
        return new Abduction(graphics);
    }
}
