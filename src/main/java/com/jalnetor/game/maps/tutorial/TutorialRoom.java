/*
 * Sets up the tutorial level, where every character has a fixed place. The constructor sets only
 * the grid and calls detectExits; it sets no map kind and no counts. initChars adds an OldMage and
 * two Goblins straight to the world's character list, and only then runs the base class's
 * character setup.
 */
package com.jalnetor.game.maps.tutorial;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Goblin;
import com.jalnetor.game.characters.OldMage;
import com.jalnetor.game.maps.Map;

/**
 * The tutorial's room, map 100. The hero enters from the west into a hall where Goberyn waits;
 * two goblins guard a chamber behind it, reached through a bent passage, and the way out is the
 * east gap of that chamber.
 */
public class TutorialRoom extends Map
{

    public TutorialRoom()
    {
        // The wall border has two gaps: row 5, column 0 on the west and row 3, column 11 on the
        // east. The 'Y' cells along the top and bottom rows are part of that border.
        this.map = new String[] {
                "XXXYXXXXYXXX",
                "X......X...X",
                "X......w._.X",
                "X......X....",
                "X......X...X",
                ".......XX.XX",
                "X......w...X",
                "X......X...X",
                "X..........X",
                "X......X.:.X",
                "X......z...X",
                "XXXYXXXXXYXX",
        };

        // No counts are set: every character has a fixed place, so the lessons always start the
        // same way and the guards cannot see the hall.
        detectExits();
    }

    public String getName()
    {
        return "The Training Hall";
    }

    /**
     * Goberyn stands in the hero's row, and the goblins make the room winnable even before he
     * summons any.
     */
    public void initChars(World world)
    {
        // Read as column then row, (5, 5) lies on row 5, the row of the west gap. The goblins at
        // (9, 2) and (10, 1) lie east of the wall in column 7.
        world.GetCharacters().add(new OldMage(world, 5, 5));
        world.GetCharacters().add(new Goblin(world, 9, 2));
        world.GetCharacters().add(new Goblin(world, 10, 1));
        // The fixed characters are already in the list when the base setup runs.
        super.initChars(world);
    }
}
