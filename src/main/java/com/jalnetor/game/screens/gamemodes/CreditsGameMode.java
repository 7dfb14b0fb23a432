/*
 * Credits entry on the title screen. begin only shows the credits, and because getSave keeps
 * GameMode's null, start() erases nothing first.
 */
package com.jalnetor.game.screens.gamemodes;

import com.jalnetor.game.screens.StartScreen;

/**
 * Not a game: starting it rolls the credits. No save, no world.
 */
public class CreditsGameMode extends GameMode {

    @Override
    public String getName() {
        return "Credits";
    }

    @Override
    public String getDescription() {
        return "The people who made this game.";
    }

    @Override
    protected void begin(StartScreen startScreen) {
        startScreen.showCredits();
    }
}
