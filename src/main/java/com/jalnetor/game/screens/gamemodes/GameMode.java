/*
 * Base of every title-screen entry. start() is the one public way to launch a mode: it erases this
 * mode's save when there is one, then calls the subclass's begin. The other methods are defaults
 * that subclasses override: no save key, not survival, campaign maps and no end screen. getHasSave
 * is derived from getSave, so the two always agree.
 */
package com.jalnetor.game.screens.gamemodes;

import com.jalnetor.game.Persistence;
import com.jalnetor.game.SaveState;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.maps.CampaignWorldMap;
import com.jalnetor.game.maps.WorldMap;
import com.jalnetor.game.screens.Screen;
import com.jalnetor.game.screens.StartScreen;

/**
 * One entry of the title screen: its label and text, how it starts, which maps it plays and where
 * it keeps its save.
 */
public abstract class GameMode {

    public abstract String getName();

    public abstract String getDescription();

    /**
     * Starts a new game. As NewGameScreen promises, an old save of this mode is erased first, so
     * quitting before the first map change cannot bring it back.
     */
    public void start(StartScreen startScreen) {
        // Runs before begin, so the new game never starts alongside the old save.
        if (getHasSave())
            Persistence.instance.remove(getSave());
        begin(startScreen);
    }

    /**
     * Calls the StartScreen method that builds this mode's first level.
     */
    protected abstract void begin(StartScreen startScreen);

    /**
     * Persistence key of this mode's save, or null when the mode keeps none.
     */
    public String getSave() {
        return null;
    }

    public boolean getHasSave() {
        // Because this is derived from getSave, a mode only has to return a key from getSave to
        // count as saving and to have that save erased in start().
        return getSave() != null;
    }

    public boolean getIsSurvival() {
        return false;
    }

    /**
     * The campaign's maps, which also hold the tutorial room (map 100).
     */
    public WorldMap makeWorldMap(SaveState state) {
        // state is not read here; only the seeded maps of the survival-style modes use state.seed.
        return new CampaignWorldMap();
    }

    /**
     * Shown when the final map is left. Null for modes whose end LevelScreen handles itself.
     */
    public Screen getEndScreen(Graphics graphics) {
        // Returning null is what the tutorial relies on, since TutorialGameMode does not override
        // this.
        return null;
    }
}
