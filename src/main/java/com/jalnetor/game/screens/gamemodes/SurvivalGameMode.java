/*
 * Survival entry on the title screen and the parent of the Archmage, Chaos and No Potions modes.
 * It turns on the survival flag, keeps a save key, builds its rooms from the seed in the save
 * state and ends on a TextScreen about the Gem. Subclasses inherit each of these unless they
 * override it.
 */
package com.jalnetor.game.screens.gamemodes;

import com.jalnetor.game.Persistence;
import com.jalnetor.game.SaveState;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.maps.SurvivalWorldMap;
import com.jalnetor.game.maps.WorldMap;
import com.jalnetor.game.screens.Screen;
import com.jalnetor.game.screens.StartScreen;
import com.jalnetor.game.screens.TextScreen;

/**
 * Random rooms built from the saved seed; death is permanent. The other survival-style modes
 * extend this one.
 */
public class SurvivalGameMode extends GameMode {

    @Override
    public String getName() {
        return "Survival";
    }

    @Override
    public String getDescription() {
        return "Random rooms and permanent death.\nRetrieve the lost Gem of Nevermind!";
    }

    /**
     * StartScreen shows the purchase screen instead while Survival is not bought.
     */
    @Override
    protected void begin(StartScreen startScreen) {
        startScreen.startSurvival();
    }

    @Override
    public String getSave() {
        return Persistence.SURVIVAL_SAVE;
    }

    @Override
    public boolean getIsSurvival() {
        return true;
    }

    @Override
    public WorldMap makeWorldMap(SaveState state) {
        // state.seed is read here, so state must not be null; Archmage and Chaos inherit these
        // maps, while No Potions builds its own.
        return new SurvivalWorldMap(state.seed);
    }

    @Override
    public Screen getEndScreen(Graphics graphics) {
        // A new TextScreen is built on each call, using the graphics passed in; the text ends the
        // run for every subclass that does not override this.
        return new TextScreen(graphics, "You made it through the last room\nand found the lost Gem of Nevermind!\n\nWell done, Aldarix.");
    }
}
