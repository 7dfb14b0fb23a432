/*
 * Describes the opening Dungeon level: the constructor sets kind, grid and goblin count, calls
 * detectExits, then overrides northExitX. getName gives the title, and getCutScene supplies the
 * Start cutscene for this map.
 */
package com.jalnetor.game.maps.dungeon;

import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.screens.cutscenes.CutScene;
import com.jalnetor.game.screens.cutscenes.Start;

/**
 * Dungeon map where the campaign starts; its top six rows are the Start cutscene's map.
 */
public class PrisonCells extends Map
{

    public PrisonCells()
    {
        kind = MapKind.Dungeon;

        this.map = new String[] {
                "XXzXXwwXXwYX",
                "w...X...X..X",
                "X...X...w..w",
                "Xy.XYw.Xw..X",
                "w.......X..w",
                "X..........X",
                "XwyXXw..XyXX",
                "X..._X......",
                "X.:.....X..X",
                "XXwyXX..w_.X",
                "X.......y..X",
                "XXwXXzXXwXXX",
        };

        // The enemy counts total 4.
        goblins = 4;

        // This call comes before the northExitX assignment, so 2 is the value left afterwards,
        // whatever detectExits set.
        detectExits();
        // The top row has no gap: a new campaign enters from the north at (northExitX, 1), the
        // cell where the Start cutscene shows the hero chained.
        northExitX = 2;
    }

    public String getName()
    {
        return "Prison Cells";
    }

    /**
     * Start plays on entry; its 6-row map is part of this one.
     */
    public CutScene getCutScene(Graphics graphics)
    {
        // A new Start is created on each call, drawing with the graphics passed in.
        return new Start(graphics);
    }
}
