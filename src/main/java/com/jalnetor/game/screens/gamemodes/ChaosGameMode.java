/*
 * Chaos entry on the title screen: a SurvivalGameMode with its own label, description, start call
 * and save key. It inherits the survival flag, the seeded SurvivalWorldMap and the Gem end screen
 * unchanged.
 */
package com.jalnetor.game.screens.gamemodes;

import com.jalnetor.game.Persistence;
import com.jalnetor.game.screens.StartScreen;

/**
 * Survival where World draws 9 random spells on every map entry.
 */
public class ChaosGameMode extends SurvivalGameMode {

    @Override
    public String getName() {
        return "Chaos";
    }

    @Override
    public String getDescription() {
        return "Survival where your spells change\nat random in every room.";
    }

    @Override
    protected void begin(StartScreen startScreen) {
        startScreen.startChaos();
    }

    @Override
    public String getSave() {
        return Persistence.CHAOS_SAVE;
    }
}
