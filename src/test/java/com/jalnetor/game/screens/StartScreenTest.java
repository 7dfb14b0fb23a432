/*
 * Tests the title screen by tapping fixed screen points and reading the text the fonts drew.
 * launch swaps the game's two fonts for Recording, which appends each drawn string to the drawn
 * list. drawn(host) clears that list, renders one frame and joins the result, so each assertion
 * sees exactly one frame's text. titleAt moves the mode arrow, assertLevel and assertIntro read
 * private screen fields by reflection, and writeSave stores a minimal SaveState so the continue
 * and new-game paths can be reached.
 */
package com.jalnetor.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.jalnetor.game.GameHost;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.Persistence;
import com.jalnetor.game.SaveState;
import com.jalnetor.game.Settings;
import com.jalnetor.game.host.ShadowAndroidGraphics;
import com.jalnetor.game.maps.MapDirection;
import com.jalnetor.game.screens.gamemodes.ArchmageGameMode;
import com.jalnetor.game.screens.gamemodes.CampaignGameMode;
import com.jalnetor.game.screens.gamemodes.ChaosGameMode;
import com.jalnetor.game.screens.gamemodes.GameMode;
import com.jalnetor.game.screens.gamemodes.NoPotionsGameMode;
import com.jalnetor.game.screens.gamemodes.SurvivalGameMode;
import com.jalnetor.game.screens.gamemodes.TutorialGameMode;
import com.jalnetor.game.tiles.TilePosition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The title screen's modes, the continue prompt, the settings menu and the Survival purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StartScreenTest {
    /**
     * The product id recorded or registered with BillingClient to stand for the Survival purchase.
     */
    private static final String SKU = "battlemage.survivalmode";
    // Title screen: arrows, mode label, preview, menu button. Popups: upper and lower text button.
    private static final int[] NEXT = {192, 64}, PREV = {96, 64}, LABEL = {144, 90}, PREVIEW = {144, 65},
            MENU = {280, 162}, UPPER = {36, 74}, LOWER = {36, 48};
    // Settings menu rows from the title (no exit, no restart); in a level the exit is the second row.
    private static final int[] RESUME = {24, 153}, HEALTH = {24, 133}, TAP_MOVE = {24, 113}, SWIPE = {24, 93},
            MUSIC = {24, 73}, SFX = {24, 53}, EXIT = {24, 133};

    /**
     * Filled by the inner Recording fonts and cleared at the start of every drawn(host) call.
     */
    private final List<String> drawn = new ArrayList<>();

    /**
     * Runs both before and after each test, so only a test's own calls decide what the store has
     * recorded.
     */
    @Before
    @After
    public void resetStore() {
        BillingClient.reset();
    }

    @Test
    public void arrowsBrowseTheModesWrappingBothWays() {
        GameHost host = launch();
        assertTitleShows(host, "Tutorial", "Learn how to move, fight and cast");
        // PREV from Tutorial wraps to Credits. The order is Tutorial, Campaign, Survival,
        // Archmage, Credits, so two NEXT taps from Archmage wrap back to Tutorial.
        tap(host, PREV);
        assertTitleShows(host, "Credits", "The people who made this game.");
        tap(host, NEXT);
        assertTitleShows(host, "Tutorial", "Learn how to move");
        tap(host, NEXT);
        assertTitleShows(host, "Campaign", "Escape your captors");
        tap(host, NEXT);
        assertTitleShows(host, "Survival", "Random rooms and permanent death.");
        tap(host, NEXT);
        assertTitleShows(host, "Archmage", "Finish the campaign to unlock.");
        tap(host, NEXT);
        tap(host, NEXT);
        assertTitleShows(host, "Tutorial", "Learn how to move");
    }

    @Test
    public void eachModeStartsFromTheTitle() {
        GameHost host = titleAt(0);
        // Tutorial starts straight from a tap on the preview, with no introduction, on map 100.
        tap(host, PREVIEW);
        assertLevel(host, TutorialGameMode.class, 100);

        host = titleAt(1);
        tap(host, LABEL);
        // Campaign shows introduction text 0 before its first map.
        assertIntro(host, 0);
        tap(host, LABEL);
        assertLevel(host, CampaignGameMode.class, 0);

        host = titleAt(3);
        // The unlock flag is set directly. Archmage then starts and its hero has 7 max life.
        Settings.instance.archmageUnlocked = true;
        tap(host, LABEL);
        assertEquals(7, assertLevel(host, ArchmageGameMode.class, 0).world.GetHero().getMaxLife());

        host = titleAt(4);
        tap(host, LABEL);
        assertTrue(host.screen() instanceof CreditsScreen);
        // The credits still run after 20 seconds, and a tap on the label closes them early.
        host.seconds(20);
        assertTrue(host.screen() instanceof CreditsScreen);
        tap(host, LABEL);
        assertTrue(host.screen() instanceof StartScreen);
        tap(host, LABEL);
        // Started again, the credits end on their own within 135 seconds.
        host.seconds(135);
        assertTrue("the credits end by themselves", host.screen() instanceof StartScreen);
        tap(host, MENU);
        assertTrue("the ended credits hold nothing back", host.screen() instanceof MenuScreen);
        tap(host, RESUME);

        // Chaos and No Potions are not among the arrow modes, so they are started through the
        // title screen's own methods.
        title(host).startChaos();
        assertLevel(host, ChaosGameMode.class, 0);
        host = launch();
        title(host).startNoPotions();
        assertEquals(15, assertLevel(host, NoPotionsGameMode.class, 0).world.GetHero().getMaxLife());
    }

    @Test
    public void aSavedGameIsContinuedOrErasedForANewGame() {
        GameHost host = titleAt(1);
        // With a campaign save at map 1, starting asks first. The upper button continues on map 1.
        writeSave(Persistence.CAMPAIGN_SAVE, 1);
        tap(host, LABEL);
        assertTrue(host.screen() instanceof NewGameScreen);
        assertTrue(drawn(host).contains("Starting a new game will erase the old"));
        tap(host, UPPER);
        assertLevel(host, CampaignGameMode.class, 1);

        // The first tap passes the level name. In a level, EXIT is the menu's second row.
        tap(host, LABEL);
        tap(host, MENU);
        tap(host, EXIT);
        assertTrue(host.screen() instanceof StartScreen);
        tap(host, LABEL);
        assertTrue(host.screen() instanceof NewGameScreen);
        // The lower button erases the save and starts fresh from introduction text 0.
        tap(host, LOWER);
        assertFalse(Persistence.instance.has(Persistence.CAMPAIGN_SAVE));
        assertIntro(host, 0);
        tap(host, LABEL);
        assertLevel(host, CampaignGameMode.class, 0);
    }

    @Test
    public void settingsCycleAreSavedOnResumeAndHoldAfterARestart() {
        GameHost host = launch();
        tap(host, MENU);
        assertTrue(host.screen() instanceof MenuScreen);
        // Each option is cycled once, then Show health and Swipe once more. The end state is Show
        // health All, tap-to-move Disabled, swipe Off, music Off and sound effects High.
        for (int[] option : new int[][] {HEALTH, TAP_MOVE, SWIPE, MUSIC, SFX}) tap(host, option);
        tap(host, HEALTH);
        tap(host, SWIPE);
        String menu = drawn(host);
        for (String label : new String[] {"Show health: All", "Tap to move: Disabled", "Swipe sensitivity: Off",
                "Music volume: Off", "Sound effects: High"})
            assertTrue(label, menu.contains(label));
        assertEquals(0f, JalneTorGame.music.getVolume(), 0f);
        // The settings key stays absent until the menu is closed, since only closing it writes the
        // settings.
        assertFalse("only closing the menu saves", Persistence.instance.has("settings"));
        tap(host, RESUME);
        assertTrue(host.screen() instanceof StartScreen);

        // A new launch reads the saved settings back: Show health 2, swipe 0, sound effects 3,
        // music volume 0.
        host = launch();
        assertEquals(2, Settings.instance.showHealth);
        assertFalse(Settings.instance.clickToMove);
        assertEquals(0, Settings.instance.swipeSensitivity);
        assertEquals(3, Settings.instance.sfxvolume);
        assertEquals(0f, JalneTorGame.music.getVolume(), 0f);
        tap(host, MENU);
        assertTrue(drawn(host).contains("Music volume: Off"));
    }

    @Test
    public void survivalIsOfferedForSaleUntilTheStoreReportsThePurchase() {
        // The registered price string must appear as is on the offer.
        BillingClient.registerProduct(SKU, "2,49 EUR");
        GameHost host = titleAt(2);
        tap(host, LABEL);
        assertTrue(host.screen() instanceof PurchaseScreen);
        assertTrue(drawn(host).contains("Price: 2,49 EUR"));
        // Buying with no purchase recorded shows the store's ERROR code instead of starting the
        // mode.
        tap(host, UPPER);
        assertTrue(drawn(host).contains("purchase error code: " + BillingClient.BillingResponse.ERROR));
        tap(host, LABEL);
        assertTrue(host.screen() instanceof PurchaseScreen);
        // The lower button closes the offer without creating a level screen.
        tap(host, LOWER);
        assertTrue(host.screen() instanceof StartScreen);
        assertNull(ReflectionHelpers.getField(title(host), "levelScreen"));

        tap(host, LABEL);
        assertTrue("the check holds for every start", host.screen() instanceof PurchaseScreen);
        // The purchase is recorded behind the app. Pausing, resuming and two frames let it be
        // reported and close the open offer.
        BillingClient.recordPurchase(SKU);
        host.controller.pause().resume();
        host.frames(2);
        assertTrue("a reported purchase closes the offer", host.screen() instanceof StartScreen);
        tap(host, LABEL);
        // Once paid, Survival shows introduction text 1 and then its own level on map 0.
        assertIntro(host, 1);
        tap(host, LABEL);
        assertLevel(host, SurvivalGameMode.class, 0);
    }

    @Test
    public void survivalSaveIsNotContinuedUnpaidAndBackClosesTheOffer() {
        GameHost host = titleAt(2);
        // Even with a survival save present, an unpaid start opens the offer. BACK closes it and
        // leaves the save in place.
        writeSave(Persistence.SURVIVAL_SAVE, 0);
        tap(host, LABEL);
        assertTrue(host.screen() instanceof PurchaseScreen);
        host.key(Input.Keys.BACK);
        assertTrue(host.screen() instanceof StartScreen);
        assertTrue(Persistence.instance.has(Persistence.SURVIVAL_SAVE));
    }

    @Test
    public void archmageIsLockedUntilTheCampaignEnds() {
        // While locked, choosing Archmage stays on the title and creates no level screen.
        GameHost host = titleAt(3);
        tap(host, LABEL);
        assertTrue(host.screen() instanceof StartScreen);
        assertNull(ReflectionHelpers.getField(title(host), "levelScreen"));

        // A campaign save at map 52 is continued by going back two modes to Campaign and choosing
        // the upper button.
        writeSave(Persistence.CAMPAIGN_SAVE, 52);
        tap(host, PREV);
        tap(host, PREV);
        tap(host, LABEL);
        tap(host, UPPER);
        LevelScreen level = assertLevel(host, CampaignGameMode.class, 52);
        // The taps pass the map's name and cutscene, and 1.5 seconds let the level screen take
        // over.
        for (int i = 0; i < 5; i++) tap(host, LABEL); // the map's name, then its cutscene
        host.seconds(1.5f);
        assertTrue(host.screen() == level);
        // One frame with the hero on (11,5) must store Archmage as unlocked in the saved settings.
        level.world.GetHero().setTile(new TilePosition(11, 5));
        host.frame();
        assertTrue(Persistence.instance.read("settings", Settings.class).archmageUnlocked);

        host = titleAt(3);
        // A new launch then shows Archmage's playable description instead of the locked text.
        assertTitleShows(host, "Archmage", "Survival with 7 life, 15 mana");
    }

    /**
     * Replaces the game's font and smallfont fields by reflection, so everything the title draws
     * passes through Recording.
     */
    private GameHost launch() {
        GameHost host = GameHost.start();
        Object graphics = ReflectionHelpers.getField(host.game(), "graphics");
        ReflectionHelpers.setField(graphics, "font", new Recording((BitmapFont) ReflectionHelpers.getField(graphics, "font")));
        ReflectionHelpers.setField(graphics, "smallfont", new Recording((BitmapFont) ReflectionHelpers.getField(graphics, "smallfont")));
        return host;
    }

    /** A fresh app with the title's arrow tapped forward the given number of times. */
    private GameHost titleAt(int nextTaps) {
        GameHost host = launch();
        for (int i = 0; i < nextTaps; i++) tap(host, NEXT);
        return host;
    }

    private static void tap(GameHost host, int[] at) {
        host.tap(at[0], at[1]);
    }

    /**
     * Reads the game's startScreen field, which also holds the levelScreen the tests inspect.
     */
    private static StartScreen title(GameHost host) {
        return ReflectionHelpers.getField(host.game(), "startScreen");
    }

    /** Everything the fonts draw in one frame. */
    private String drawn(GameHost host) {
        drawn.clear();
        host.frame();
        return String.join("\n", drawn);
    }

    /**
     * The name is matched against whole drawn strings, while the description only has to appear
     * somewhere in the frame's joined text.
     */
    private void assertTitleShows(GameHost host, String name, String description) {
        assertTrue(host.screen() instanceof StartScreen);
        String text = drawn(host);
        assertTrue(name + " in " + drawn, drawn.contains(name));
        assertTrue(description + " in " + text, text.contains(description));
    }

    /**
     * The introduction screen's text field is an index, such as 0 for Campaign and 1 for Survival.
     */
    private static void assertIntro(GameHost host, int text) {
        assertTrue(host.screen() instanceof IntroductionScreen);
        assertEquals(text, (int) ReflectionHelpers.getField(host.screen(), "text"));
    }

    /** The mode's level is running on the given map and opens with the map's name. */
    private static LevelScreen assertLevel(GameHost host, Class<? extends GameMode> mode, int map) {
        // A frame runs before the title's levelScreen field is read. The level must then open on
        // its name screen.
        host.frame();
        LevelScreen level = ReflectionHelpers.getField(title(host), "levelScreen");
        assertTrue(mode.isInstance(level.world.gameMode));
        assertEquals(map, level.world.getCurrentMap().no);
        assertTrue(host.screen() instanceof LevelNameScreen);
        return level;
    }

    /**
     * Writes a minimal save at the given map: entered from West, 5 of 5 life, 10 of 10 mana,
     * Fireball known. This is enough for the continue path to build a level.
     */
    private static void writeSave(String key, int map) {
        SaveState save = new SaveState();
        save.map = map;
        save.enterFrom = MapDirection.West;
        save.life = save.maxlife = 5;
        save.mana = save.maxmana = 10;
        save.knowsFireball = true;
        Persistence.instance.write(save, key);
    }

    /**
     * Copies the original font's data, regions and integer-position flag, so text draws as before.
     * Only this four-argument draw overload is recorded into drawn.
     */
    private class Recording extends BitmapFont {
        Recording(BitmapFont font) {
            super(font.getData(), font.getRegions(), font.usesIntegerPositions());
        }

        @Override
        public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
            drawn.add(str.toString());
            return super.draw(batch, str, x, y);
        }
    }
}
