/*
 * Campaign entry on the title screen: it starts the story through StartScreen, keeps its own save
 * key and uses GameMode's default CampaignWorldMap. Its only extra is an end screen that first
 * unlocks the Archmage mode.
 */
package com.jalnetor.game.screens.gamemodes;

import com.jalnetor.game.Persistence;
import com.jalnetor.game.Settings;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.screens.Screen;
import com.jalnetor.game.screens.StartScreen;
import com.jalnetor.game.screens.cutscenes.TheEnd;

public class CampaignGameMode extends GameMode {

    @Override
    public String getName() {
        return "Campaign";
    }

    @Override
    public String getDescription() {
        return "Escape your captors and find out\nwho is behind your capture.";
    }

    @Override
    protected void begin(StartScreen startScreen) {
        startScreen.startCampaign();
    }

    @Override
    public String getSave() {
        return Persistence.CAMPAIGN_SAVE;
    }

    /**
     * Finishing the campaign unlocks the Archmage mode for good.
     */
    @Override
    public Screen getEndScreen(Graphics graphics) {
        // The flag is set and Settings is saved before TheEnd is even built, so the unlock does
        // not depend on the end screen finishing. Calling this again only sets and saves the same
        // flag.
        Settings.instance.archmageUnlocked = true;
        Settings.save();
        return new TheEnd(graphics);
    }
}
