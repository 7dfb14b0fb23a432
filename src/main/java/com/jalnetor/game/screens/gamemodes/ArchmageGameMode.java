/*
 * Archmage entry on the title screen. It keeps SurvivalGameMode's survival flag, seeded maps and
 * end screen, and replaces only the label, the description, the start call and the save key.
 * Settings.archmageUnlocked controls both which description is shown and whether begin starts a
 * game.
 */
package com.jalnetor.game.screens.gamemodes;

import com.jalnetor.game.Persistence;
import com.jalnetor.game.Settings;
import com.jalnetor.game.screens.StartScreen;

/**
 * Survival with stronger pools, nearly every spell and a bonus after each won room. Locked until
 * the campaign has been finished (Settings.archmageUnlocked).
 */
public class ArchmageGameMode extends SurvivalGameMode {

    @Override
    public String getName() {
        return "Archmage";
    }

    @Override
    public String getDescription() {
        return Settings.instance.archmageUnlocked
                ? "Survival with 7 life, 15 mana and\nnearly every spell. Each won room\ngives 1 life and 2 mana."
                : "Finish the campaign to unlock.";
    }

    @Override
    protected void begin(StartScreen startScreen) {
        // CampaignGameMode.getEndScreen sets this flag and saves it, so the mode opens once the
        // campaign's end screen has been built.
        if (Settings.instance.archmageUnlocked)
            startScreen.startArchmage();
    }

    @Override
    public String getSave() {
        return Persistence.ARCHMAGE_SAVE;
    }
}
