/*
 * Sets up the final Temple level: the constructor assigns kind, grid and spawn counts and calls
 * detectExits. Its initChars adds a hand-placed Devigon before the counted enemies. getCutScene
 * returns BeforeFinalFight and getLevelWonCutscene returns DefeatDevigon. The Devigon is the only
 * enemy here not driven by a count field.
 */
package com.jalnetor.game.maps.dungeon2;

import com.jalnetor.game.World;
import com.jalnetor.game.characters.Devigon;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.maps.Map;
import com.jalnetor.game.maps.MapKind;
import com.jalnetor.game.screens.Screen;
import com.jalnetor.game.screens.cutscenes.BeforeFinalFight;
import com.jalnetor.game.screens.cutscenes.CutScene;
import com.jalnetor.game.screens.cutscenes.DefeatDevigon;

/**
 * Final battle: a Temple map entered from the south, with no exit. Its lower six rows are the
 * map of BeforeFinalFight and DefeatDevigon; winning plays DefeatDevigon, then the end screen.
 */
public class DevigonBattle extends Map
{

    public DevigonBattle()
    {
        kind = MapKind.Temple;

        this.map = new String[] {
                "888Y8898Y888",
                "8..........8",
                "8..7....7..8",
                "8....66....8",
                "8..........8",
                "9..........9",
                "8....\ufffd\ufffd....8",
                "8..........8",
                "8..7....7..8",
                "8..........8",
                "8..........8",
                "88Y86.689888",
        };

        // The enemy counts total 10 plus the Devigon.
        demonknights = 3;
        fiends = 2;
        darkelves = 2;
        ninjas = 1;
        liches = 1;
        necromancers = 1;
        // Two of each potion, outside the enemy total 3 + 2 + 2 + 1 + 1 + 1 = 10.
        lifepotions = 2;
        manapotions = 2;

        detectExits();
    }

    public String getName()
    {
        return "Devigon Battle";
    }

    /**
     * The Devigon has no count field, so it is placed by hand where the cutscenes show it,
     * before the counted characters.
     */
    public void initChars(World world)
    {
        // The Devigon goes straight into the world's character list at 5, 7, ahead of the call to
        // super.
        world.GetCharacters().add(new Devigon(world, 5, 7));
        super.initChars(world);
    }

    public CutScene getCutScene(Graphics graphics)
    {
        // A new BeforeFinalFight is built on each call with the graphics passed in.
        return new BeforeFinalFight(graphics);
    }

    /**
     * Never null: the exits of the last map cannot open, so the end screen is reached only
     * after this cutscene.
     */
    public Screen getLevelWonCutscene(Graphics graphics)
    {
        return new DefeatDevigon(graphics);
    }
}
