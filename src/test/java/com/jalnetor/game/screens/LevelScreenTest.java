/*
 * Exercises the in-level screen through simulated input. enter and skipToLevel drive the title,
 * introduction, level-name and cutscene screens until a LevelScreen shows. emptied strips the map
 * to the hero so put can place exactly the characters a test needs, and tapTile and assertAt
 * convert between tile coordinates and screen taps. Tests cover movement by key, tap and swipe,
 * melee and pickups, info screens, death and restart, the level menu, and Survival's shrine,
 * scrolls and permanent death. Randomness is forced once by swapping Rnd's static Random and
 * restoring it in a finally block.
 */
package com.jalnetor.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.badlogic.gdx.Input;
import com.jalnetor.game.GameHost;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.Settings;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Goblin;
import com.jalnetor.game.characters.LifePotion;
import com.jalnetor.game.characters.ManaPotion;
import com.jalnetor.game.characters.Mummy;
import com.jalnetor.game.characters.Scroll;
import com.jalnetor.game.characters.Shrine;
import com.jalnetor.game.characters.Wizard;
import com.jalnetor.game.host.ShadowAndroidGraphics;
import com.jalnetor.game.maps.survival.Room;
import com.jalnetor.game.screens.cutscenes.Start;
import com.jalnetor.game.spells.Fireball;
import com.jalnetor.game.spells.Lightning;
import com.jalnetor.game.spells.Spell;
import com.jalnetor.game.spells.SpellList;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;
import com.jalnetor.game.util.Rnd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LevelScreenTest {
    /**
     * The number of title-arrow taps from the first mode, following the order Tutorial, Campaign,
     * Survival.
     */
    private static final int CAMPAIGN = 1, SURVIVAL = 2;
    /**
     * walkInto relies on this order matching Direction.List, so KEYS[i] moves the hero toward
     * Direction.List[i].
     */
    private static final int[] KEYS = {Input.Keys.LEFT, Input.Keys.UP, Input.Keys.RIGHT, Input.Keys.DOWN};

    /**
     * Runs both before and after each test, so purchases recorded by the Survival tests never
     * carry over.
     */
    @Before
    @After
    public void reset() {
        BillingClient.reset();
    }

    /** Picks the title screen's mode with its arrow, starts it and taps through intro, name and cutscene. */
    static LevelScreen enter(GameHost host, int mode) {
        for (int i = 0; i < mode; i++) host.tap(190, 62);
        host.tap(144, 60);
        return skipToLevel(host);
    }

    /**
     * Taps the middle of the screen and waits 0.6 seconds per round, for at most 20 rounds. If no
     * LevelScreen has appeared by then, the cast throws ClassCastException.
     */
    static LevelScreen skipToLevel(GameHost host) {
        for (int i = 0; i < 20 && !(host.screen() instanceof LevelScreen); i++) {
            host.tap(144, 100);
            host.seconds(0.6f); // a finished cutscene closes after a second
        }
        return (LevelScreen) host.screen();
    }

    /** Clears the level down to the hero (input made for the test). */
    private static World emptied(GameHost host, LevelScreen level) {
        World world = level.world;
        // Keeps only the hero, so tile positions and fights depend solely on what the test adds
        // afterwards.
        world.GetCharacters().removeIf(c -> c != world.GetHero());
        // One frame runs before the test acts on the emptied world.
        host.frame();
        return world;
    }

    /**
     * Adds the character to the live list and returns it with its own type, so the test can keep a
     * typed reference for later checks.
     */
    private static <T extends Character> T put(World world, T c) {
        world.GetCharacters().add(c);
        return c;
    }

    /**
     * Tiles are 16 pixels wide starting at x 48, and +8 aims at the tile's centre. Rows step 14
     * pixels from y 161 as the tile y grows. Tile (2,3) is tapped at (88, 119).
     */
    static void tapTile(GameHost host, int x, int y) {
        host.tap(48 + 16 * x + 8, 161 - 14 * y);
    }

    /**
     * Compares "x,y" strings so a failure shows both coordinates at once.
     */
    static void assertAt(Character c, int x, int y) {
        assertEquals(x + "," + y, c.GetTileX() + "," + c.GetTileY());
    }

    @Test
    public void enteringShowsTheNameThenTheCutsceneThenTheMapWithLifeManaAndKnownSpells() {
        GameHost host = GameHost.start();
        host.tap(190, 62);
        host.tap(144, 60);
        assertTrue(host.screen() instanceof IntroductionScreen);
        host.tap(144, 100);
        assertTrue(host.screen() instanceof LevelNameScreen);
        assertFalse(JalneTorGame.music.isPlaying()); // the level-change sound pauses the music
        // The level-name screen must still show after 1.2 seconds and give way to the Start
        // cutscene by 1.7 seconds.
        host.seconds(1.2f);
        assertTrue(host.screen() instanceof LevelNameScreen);
        host.seconds(0.5f);
        assertTrue(host.screen() instanceof Start);
        Start scene = (Start) host.screen();
        while (ReflectionHelpers.<Float>getField(scene, "timer") < 0.2f) host.frame();
        assertTrue(ReflectionHelpers.getField(scene, "intropause"));
        host.tap(144, 100); // before anything is drawn: the first section is not skipped
        assertEquals(0, (int) ReflectionHelpers.getField(scene, "section"));

        LevelScreen level = skipToLevel(host);
        World world = level.world;
        assertEquals("Prison Cells", world.getCurrentMap().getName());
        // The first campaign map starts the hero at (2,1) with 5 life and 10 mana.
        assertAt(world.GetHero(), 2, 1);
        assertEquals(5, world.GetHero().getHitpoints());
        assertEquals(10, world.GetHero().getMana());
        host.tap(276, 20); // Lightning is not known: its button does nothing
        assertNull(ReflectionHelpers.getField(level, "targetingSpell"));
        // Fireball is known from the start, so its button puts the level into targeting with that
        // spell.
        host.tap(244, 4);
        assertSame(Fireball.instance, ReflectionHelpers.getField(level, "targetingSpell"));
    }

    @Test
    public void arrowsKeysTapsAndSwipesMoveAndWalkingIntoThingsFightsOrPicksUp() {
        GameHost host = GameHost.start();
        LevelScreen level = enter(host, CAMPAIGN);
        World world = emptied(host, level);
        Wizard hero = world.GetHero();

        // Each input moves exactly one tile: the key and the corner tap go down, the swipe goes
        // down again, and the tap on tile (6,4) takes only one step toward it, reaching (3,4).
        host.key(Input.Keys.DOWN);
        assertAt(hero, 2, 2);
        host.tap(24, 12);
        assertAt(hero, 2, 3);
        host.swipe(136, 77, 0, -40);
        assertAt(hero, 2, 4);
        tapTile(host, 6, 4);
        assertAt(hero, 3, 4);

        // The goblin stands right beside the hero's next tile, so the step to (4,4) ends next to
        // it and it strikes once, leaving life 4.
        Goblin goblin = put(world, new Goblin(world, 5, 4));
        host.key(Input.Keys.RIGHT);
        assertAt(hero, 4, 4);
        assertEquals("the goblin strikes on its turn", 4, hero.getHitpoints());
        host.seconds(0.5f); // keys wait until the blows have played
        // Walking into the goblin attacks instead of moving. After a second it is gone and the
        // hero is still on (4,4).
        host.key(Input.Keys.RIGHT);
        host.seconds(1);
        assertFalse(world.GetCharacters().contains(goblin));
        assertAt(hero, 4, 4);

        hero.setHitpoints(1);
        hero.setMana(2);
        // Two steps right walk onto the life potion at (5,4) and the mana potion at (6,4). Each
        // adds the world's potion amount and removes the potion.
        LifePotion life = put(world, new LifePotion(world, 5, 4));
        ManaPotion mana = put(world, new ManaPotion(world, 6, 4));
        put(world, new Scroll(world, Lightning.instance, 7, 4));
        host.key(Input.Keys.RIGHT);
        host.key(Input.Keys.RIGHT);
        assertEquals(1 + world.lifePotionAmount, hero.getHitpoints());
        assertEquals(2 + world.manaPotionAmount, hero.getMana());
        assertFalse(world.GetCharacters().contains(life) || world.GetCharacters().contains(mana));
        assertTrue(world.notifyManaGain > 0);
        // Three seconds let the gain notifications count down to zero.
        host.seconds(3);
        assertEquals("every gain was shown as a +1", 0, world.notifyLifeGain + world.notifyManaGain);
        // The third step reaches the scroll at (7,4). It teaches Lightning and opens its info
        // screen, and closing that leaves the hero on the scroll's tile.
        host.key(Input.Keys.RIGHT);
        assertTrue(hero.knows(Lightning.instance));
        assertTrue(host.screen() instanceof SpellInfoScreen);
        host.tap(144, 100);
        assertAt(hero, 7, 4);
    }

    @Test
    public void tapOnAVisibleCharacterOrLongPressOnASpellShowsItsInfo() throws InterruptedException {
        GameHost host = GameHost.start();
        LevelScreen level = enter(host, CAMPAIGN);
        World world = emptied(host, level);
        put(world, new Goblin(world, 2, 3));
        put(world, new Goblin(world, 6, 1)); // behind the cell wall, in the dark

        // Tapping a visible character opens its info screen, and a tap anywhere closes it back to
        // the same level screen.
        tapTile(host, 2, 3);
        assertTrue(host.screen() instanceof CharInfoScreen);
        host.tap(144, 100);
        assertSame(level, host.screen());

        tapTile(host, 6, 1); // no info on a hidden one: the tap moves the hero toward it
        assertSame(level, host.screen());
        // Instead of showing info, the tap on the hidden goblin moves the hero one step, from
        // (2,1) to (3,1).
        assertAt(world.GetHero(), 3, 1);

        // A long press on the Fireball button shows that spell's info rather than starting
        // targeting.
        host.longPress(244, 4);
        assertTrue(host.screen() instanceof SpellInfoScreen);
        assertEquals(Fireball.instance.getName(), ReflectionHelpers.getField(host.screen(), "name"));
    }

    @Test
    public void heroPerishesAndATapRestartsThenTheLastKillWinsAndACursedAttackCanMiss() {
        GameHost host = GameHost.start();
        LevelScreen level = enter(host, CAMPAIGN);
        World world = emptied(host, level);
        world.GetHero().setHitpoints(1);
        put(world, new Goblin(world, 2, 3));
        // Stepping to (2,2) puts the hero next to the goblin at (2,3), whose blow kills the 1-life
        // hero.
        host.key(Input.Keys.DOWN);
        host.seconds(1);
        assertTrue(world.getLevelFailed());
        // Once the level has failed, keys no longer move the hero.
        host.key(Input.Keys.UP);
        assertAt(world.GetHero(), 2, 2);

        // The tap restarts through the level-name screen. The same LevelScreen then holds a new
        // World with the hero back at full life on the start tile.
        host.tap(144, 100);
        assertTrue(host.screen() instanceof LevelNameScreen);
        skipToLevel(host);
        assertNotSame(world, level.world);
        world = emptied(host, level);
        Wizard hero = world.GetHero();
        assertFalse(world.getLevelFailed());
        assertAt(hero, 2, 1);
        assertEquals(5, hero.getHitpoints());

        Mummy mummy = put(world, new Mummy(world, 2, 3));
        // Stepping next to the mummy lets its blow curse the hero.
        host.key(Input.Keys.DOWN);
        assertTrue(hero.isCursed());
        Random rnd = Rnd.get();
        // With every nextInt forced to 0, the cursed attack misses, as the mummy's 2 hitpoints
        // show. The finally block restores the original generator even if the key press throws, so
        // later code is unaffected.
        ReflectionHelpers.setStaticField(Rnd.class, "rnd", new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        try {
            host.key(Input.Keys.DOWN);
        } finally {
            ReflectionHelpers.setStaticField(Rnd.class, "rnd", rnd);
        }
        assertEquals("the cursed blow missed", 2, mummy.hitpoints);

        // A goblin replaces the mummy and the curse is cleared, so the next blow lands. Killing
        // the last enemy wins the level and opens the exit at (11,7).
        world.GetCharacters().remove(mummy);
        put(world, new Goblin(world, 2, 3));
        hero.clearStatuses();
        assertTrue(world.isClosedExit(11, 7));
        host.key(Input.Keys.DOWN);
        host.seconds(1);
        assertTrue(world.levelWon);
        assertFalse(world.isClosedExit(11, 7));
        assertTrue("Victory! was shown", ReflectionHelpers.getField(level, "playedLevelWon"));
    }

    @Test
    public void levelMenuChangesSettingsRestartsTheLevelAndExitsToTheTitle() {
        GameHost host = GameHost.start();
        LevelScreen level = enter(host, CAMPAIGN);
        World world = emptied(host, level);
        host.key(Input.Keys.DOWN);
        assertAt(world.GetHero(), 2, 2);

        // Opens the level menu. The next tap turns tap-to-move off and the one after it restarts
        // the level.
        host.tap(276, 158);
        assertTrue(host.screen() instanceof MenuScreen);
        host.tap(30, 73);
        assertFalse(Settings.instance.clickToMove);
        host.tap(30, 113);
        assertSame(level, skipToLevel(host));
        assertNotSame(world, level.world);
        world = emptied(host, level);
        assertAt(world.GetHero(), 2, 1);
        // With tap-to-move off, tapping a tile leaves the hero where it is.
        tapTile(host, 2, 3);
        assertAt(world.GetHero(), 2, 1);

        // BACK also opens the menu, and its exit row returns to the title.
        host.key(Input.Keys.BACK);
        assertTrue(host.screen() instanceof MenuScreen);
        host.tap(30, 133);
        assertTrue(host.screen() instanceof StartScreen);
    }

    /** Puts the character on a free tile beside the hero, walks into it and returns the key used. */
    private static int walkInto(GameHost host, World world, Character placed) {
        // Tries the four neighbours in Direction.List order and uses the first that can be entered
        // and is not spiked. The character is placed there, then one key walks into it. The
        // AssertionError fires only when all four are unusable.
        for (int i = 0; i < 4; i++) {
            TilePosition t = world.GetHero().GetTile().Step(Direction.List[i]);
            if (world.canMoveTo(t) && !world.isSpiked(t)) {
                placed.setTile(t);
                put(world, placed);
                host.key(KEYS[i]);
                return KEYS[i];
            }
        }
        throw new AssertionError("no free tile beside the hero");
    }

    @Test
    public void shrineInASurvivalRoomTradesOneKnownSpellForItsOfferOnce() {
        BillingClient.recordPurchase("battlemage.survivalmode");
        GameHost host = GameHost.start();
        LevelScreen level = enter(host, SURVIVAL);
        World world = emptied(host, level);
        Wizard hero = world.GetHero();
        // The tile given here is overwritten by walkInto.
        Shrine shrine = new Shrine(world, 0, 0);
        TilePosition heroTile = hero.GetTile();
        int toShrine = walkInto(host, world, shrine);
        // Walking into the shrine opens its popup and leaves the hero on the tile it started from.
        assertNotNull(ReflectionHelpers.getField(level, "shrinePopup"));
        assertAt(hero, heroTile.GetX(), heroTile.GetY());

        Spell offer = ((Room) world.getCurrentMap()).spell;
        assertFalse(hero.knows(offer));
        Spell given = null;
        // given is the first known spell in SpellList.All. The trade must remove it and teach the
        // room's offered spell.
        for (Spell s : SpellList.All) if (given == null && hero.knows(s)) given = s;
        // The upper entry shows the spell's info, and Choose completes the trade and closes the
        // popup.
        host.tap(30, 46);
        assertTrue(host.screen() instanceof SpellInfoScreen);
        host.tap(215, 20); // Choose
        assertSame(level, host.screen());
        assertNull(ReflectionHelpers.getField(level, "shrinePopup"));
        assertTrue(hero.knows(offer));
        assertFalse(hero.knows(given));

        // A second visit reopens the popup, but the trade does not repeat; only Leave closes it.
        host.key(toShrine);
        assertNotNull(ReflectionHelpers.getField(level, "shrinePopup"));
        host.tap(30, 46); // nothing more to give
        assertSame(level, host.screen());
        host.tap(222, 20); // Leave
        assertNull(ReflectionHelpers.getField(level, "shrinePopup"));
    }

    @Test
    public void survivalHasNoRestartTeachesScrollsSilentlyAndDeathEndsTheRun() {
        BillingClient.recordPurchase("battlemage.survivalmode");
        GameHost host = GameHost.start();
        LevelScreen level = enter(host, SURVIVAL);
        World world = emptied(host, level);
        Wizard hero = world.GetHero();

        // BACK opens the menu, and the row that is Restart in the campaign changes Show health
        // here instead, setting it to 1.
        host.key(Input.Keys.BACK);
        host.tap(30, 113); // where the campaign menu has Restart
        assertEquals(1, Settings.instance.showHealth);
        // Resuming keeps the same World, so the run was not restarted.
        host.tap(30, 153);
        assertSame(world, level.world);

        Spell unknown = null;
        // Picks the first spell the hero does not know, so the scroll has something to teach.
        for (Spell s : SpellList.All) if (unknown == null && !hero.knows(s)) unknown = s;
        // Unlike in the campaign, the scroll teaches the spell without opening an info screen.
        walkInto(host, world, new Scroll(world, unknown, 0, 0));
        assertTrue(hero.knows(unknown));
        assertSame(level, host.screen());

        hero.setHitpoints(1);
        walkInto(host, world, new Mummy(world, 0, 0)); // it survives the blow and strikes back
        host.seconds(1);
        assertTrue(world.getLevelFailed());
        // After a Survival death the tap goes to the title instead of restarting the level.
        host.tap(144, 100);
        assertTrue(host.screen() instanceof StartScreen);
    }
}
