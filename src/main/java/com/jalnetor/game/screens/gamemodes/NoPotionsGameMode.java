/*
 * No Potions entry on the title screen: a SurvivalGameMode that supplies its own start call, save
 * key and NoPotionsWorldMap. It inherits the survival flag and the Gem end screen from
 * SurvivalGameMode.
 */
package com.jalnetor.game.screens.gamemodes;

import com.jalnetor.game.Persistence;
import com.jalnetor.game.SaveState;
import com.jalnetor.game.maps.NoPotionsWorldMap;
import com.jalnetor.game.maps.WorldMap;
import com.jalnetor.game.screens.StartScreen;

/**
 * Survival through woods rooms without potions, with large life and mana pools instead.
 */
public class NoPotionsGameMode extends SurvivalGameMode {

    @Override
    public String getName() {
        return "No Potions";
    }

    @Override
    public String getDescription() {
        return "Survival without potions, starting\nwith 15 life and 30 mana.";
    }

    @Override
    protected void begin(StartScreen startScreen) {
        startScreen.startNoPotions();
    }

    @Override
    public String getSave() {
        return Persistence.NOPOTIONS_SAVE;
    }

    @Override
    public WorldMap makeWorldMap(SaveState state) {
        // state.seed is read here, so state must not be null; the same seed that Survival uses
        // builds these woods rooms instead.
        return new NoPotionsWorldMap(state.seed);
    }
}
