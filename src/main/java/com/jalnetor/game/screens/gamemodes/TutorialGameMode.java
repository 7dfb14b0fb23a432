/*
 * Tutorial entry on the title screen. begin calls startTutorial, and because getSave, makeWorldMap
 * and getEndScreen keep GameMode's defaults, it plays on CampaignWorldMap, start() erases no save,
 * and no end screen is returned.
 */
package com.jalnetor.game.screens.gamemodes;

import com.jalnetor.game.screens.StartScreen;

/**
 * The tutorial room on the campaign's maps. No save; reaching its exit simply ends the level
 * screen, so it has no end screen.
 */
public class TutorialGameMode extends GameMode {

    @Override
    public String getName() {
        return "Tutorial";
    }

    @Override
    public String getDescription() {
        return "Learn how to move, fight and cast\nspells.";
    }

    @Override
    protected void begin(StartScreen startScreen) {
        startScreen.startTutorial();
    }
}
