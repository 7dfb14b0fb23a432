/*
 * Drives Survival runs through the Robolectric-hosted game and checks the rooms it generates.
 * startSurvival records the purchase and taps from the title into room 0. Each loop step then
 * calls checkRoomAndLeave, which checks the room, its save and its exits, kills the enemies, sets
 * known life and mana and walks out. enter then confirms those values arrived in the next room.
 * The static helpers from CampaignTest (world, gaps, reachable, walkInto, passLevelName, skip)
 * supply map access and movement.
 */
package com.jalnetor.game.maps;

import static com.jalnetor.game.maps.CampaignTest.gaps;
import static com.jalnetor.game.maps.CampaignTest.killEnemies;
import static com.jalnetor.game.maps.CampaignTest.passLevelName;
import static com.jalnetor.game.maps.CampaignTest.reachable;
import static com.jalnetor.game.maps.CampaignTest.skip;
import static com.jalnetor.game.maps.CampaignTest.walkInto;
import static com.jalnetor.game.maps.CampaignTest.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.jalnetor.game.GameHost;
import com.jalnetor.game.Persistence;
import com.jalnetor.game.SaveState;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.LifePotion;
import com.jalnetor.game.characters.ManaPotion;
import com.jalnetor.game.characters.Shrine;
import com.jalnetor.game.characters.Wizard;
import com.jalnetor.game.host.ShadowAndroidGraphics;
import com.jalnetor.game.maps.survival.EnemyType;
import com.jalnetor.game.maps.survival.Room;
import com.jalnetor.game.maps.survival.WeightedPickList;
import com.jalnetor.game.rules.DamageType;
import com.jalnetor.game.screens.PopupScreen;
import com.jalnetor.game.screens.StartScreen;
import com.jalnetor.game.screens.TextScreen;
import com.jalnetor.game.screens.gamemodes.NoPotionsGameMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SurvivalTest {
    /**
     * Indexed by the side entry of a gap (its third value), so 0..3 map to West, North, East,
     * South and (i + 2) % 4 is the opposite side: leaving through East (2) enters the next room
     * from West (0).
     */
    private static final MapDirection[] SIDES = {MapDirection.West, MapDirection.North, MapDirection.East, MapDirection.South};

    /**
     * Runs both before and after each test, so every test starts with an empty store and leaves no
     * recorded purchase behind for the next one.
     */
    @Before
    @After
    public void resetStore() {
        BillingClient.reset();
    }

    private static GameHost startSurvival() {
        // Without a recorded purchase, choosing Survival opens the purchase offer instead of the
        // introduction (see StartScreenTest), so the purchase is recorded before the app starts.
        BillingClient.recordPurchase("battlemage.survivalmode");
        GameHost host = GameHost.start();
        host.tap(190, 62);
        host.tap(190, 62); // Survival
        // The two arrow taps move the title from Tutorial to Survival; this tap starts the
        // selected mode.
        host.tap(140, 60);
        skip(host, PopupScreen.class); // introduction
        return host;
    }

    /** Checks the room just entered, then leaves it won through the given forward gap. */
    private static int[] checkRoomAndLeave(GameHost host, int no, int entry, int pick) {
        passLevelName(host);
        World world = world(host);
        Room room = (Room) world.getCurrentMap();
        Wizard hero = world.GetHero();
        assertEquals(no, room.no);
        // The hero must stand on the room's start tile for the side it came in by, and the next
        // assertion requires that no other character shares that tile.
        assertTrue("room " + no, hero.GetTile().IsSame(room.getStartPos(SIDES[entry])));
        assertFalse(world.GetCharacters().stream().anyMatch(c -> c.GetTile().IsSame(hero.GetTile()) && c != hero));
        // Room 0 is entered fresh and has no save to compare. From room 1 on, the save must name
        // this room and the entry side, and hold the life and mana the hero carried in.
        if (no > 0) {
            SaveState save = Persistence.instance.read(world.gameMode.getSave(), SaveState.class);
            assertEquals(no, save.map);
            assertEquals(SIDES[entry], save.enterFrom);
            assertEquals(save.life, hero.getHitpoints());
            assertEquals(save.mana, hero.getMana());
        }
        // forward collects only the non-west gaps. The assertion in the loop requires a gap to be
        // closed exactly when its side index is 0.
        List<int[]> forward = new ArrayList<>();
        for (int[] g : gaps(room)) {
            assertEquals(g[2] == 0, world.isClosedExit(g[0], g[1])); // open before winning, west closed
            if (g[2] != 0) forward.add(g);
        }
        // pick is taken modulo the number of forward exits, so any pick value is valid: pick 7
        // with 3 exits takes forward[1]. A room with no forward gap would make the modulo throw.
        int[] exit = forward.get(pick % forward.size());
        assertTrue("room " + no, reachable(world, exit));
        // Enemies are killed only after the reachability check, so the open exits are verified
        // while the room is still unwon.
        killEnemies(world);
        // Gives each room distinct, known values that enter can check after the move. Room 5
        // leaves with life 1 + 5 % 4 = 2 and mana 5. Life is always at least 1, so the hero never
        // dies here.
        hero.setHitpoints(1 + no % 4);
        hero.setMana(no % 9);
        walkInto(host, world, exit[0], exit[1], exit[2]);
        // Returns the life, the mana and the side the next room is entered from, in the order
        // enter reads them.
        return new int[] {1 + no % 4, no % 9, (exit[2] + 2) % 4};
    }

    /**
     * Checks that the life and mana set before leaving arrived unchanged, then hands the same
     * array back so the caller can read the entry side from index 2.
     */
    private static int[] enter(GameHost host, int[] left) {
        Wizard hero = world(host).GetHero();
        assertEquals(left[0], hero.getHitpoints());
        assertEquals(left[1], hero.getMana());
        return left;
    }

    @Test
    public void survivalRunGoesThroughThirtyRoomsToTheEndScreen() {
        GameHost host = startSurvival();
        // The world map is built when the run starts, so all 30 rooms can be inspected before any
        // are played.
        SurvivalWorldMapBase worldMap = (SurvivalWorldMapBase) world(host).worldMap;
        assertEquals(30, worldMap.maps.size());
        // The set compares by identity because String[] has reference equality; a failed add means
        // one layout array was used for two rooms.
        Set<String[]> layouts = Collections.newSetFromMap(new IdentityHashMap<>());
        int entry = 0;
        for (int no = 0; no < 30; no++) {
            Room room = (Room) worldMap.getMap(no);
            // Room kinds by index: 0 to 6 are Woods, 7 to 19 Dungeon, 20 to 29 Temple. Each room's
            // layout must also come from the matching pool.
            MapKind kind = no < 7 ? MapKind.Woods : no < 20 ? MapKind.Dungeon : MapKind.Temple;
            assertEquals(kind, room.kind);
            String[][] pool = no < 7 ? SurvivalWorldMapBase.forestMapLayouts
                    : no < 20 ? SurvivalWorldMapBase.mapLayouts : SurvivalWorldMapBase.templeLayouts;
            assertTrue(Arrays.asList(pool).contains(room.map));
            assertTrue(layouts.add(room.map));
            assertEquals(SurvivalWorldMapBase.names[no], room.getName());
            // Rooms before 20 must contain a Shrine, and rooms from 20 on must have none.
            assertEquals(no < 20, world(host).GetCharacters().stream().anyMatch(c -> c instanceof Shrine));
            int[] left = checkRoomAndLeave(host, no, entry, no);
            // After room 29 there is no next room to check, because leaving it ends the run on the
            // text screen.
            if (no < 29) entry = enter(host, left)[2];
        }
        assertTrue(host.screen() instanceof TextScreen);
        assertTrue(ReflectionHelpers.<String>getField(host.screen(), "text").contains("Gem of Nevermind"));
        // Dismisses the end text and returns to the title.
        host.tap(8, 160);
        assertTrue(host.screen() instanceof StartScreen);
    }

    @Test
    public void roomsLeaveSpaceAndARemovedTypeTakesItsWeightAlong() {
        // Over 100 seeds, every room's total enemy count must stay under 70% of its free tiles: a
        // room with 40 free tiles may hold at most 27 enemies, since 28 < 28 fails.
        for (int seed = 0; seed < 100; seed++)
            for (Map room : new SurvivalWorldMap(seed).maps) {
                int enemies = room.goblins + room.skeletons + room.zombies + room.mummies + room.guardians + room.jacks
                        + room.squids + room.darkelves + room.demonknights + room.dragons + room.necromancers
                        + room.flowers + room.plants + room.ninjas + room.liches + room.ghasts + room.fiends;
                assertTrue("seed " + seed + " room " + room.no, enemies < 0.7 * ((Room) room).countFree());
            }
        // After one of the two 1000-weight types is removed, the next pick must never be the
        // zero-weight Skeleton. This is checked across twenty seeds.
        for (int seed = 0; seed < 20; seed++) {
            WeightedPickList types = new WeightedPickList(new Random(seed));
            types.add(1000, EnemyType.Goblin);
            types.add(0, EnemyType.Skeleton);
            types.add(1000, EnemyType.Fiend);
            types.pickAndRemove();
            assertNotEquals("seed " + seed, EnemyType.Skeleton, types.pickAndRemove());
        }
    }

    /**
     * Builds one string per room from its name, kind, layout identity and every enemy and potion
     * count. Two worlds compare equal only when every room matches. identityHashCode requires the
     * very same shared layout array, not just equal contents.
     */
    private static List<String> describe(SurvivalWorldMapBase worldMap) {
        List<String> rooms = new ArrayList<>();
        for (Map m : worldMap.maps)
            rooms.add(m.getName() + m.kind + System.identityHashCode(m.map) + " " + m.goblins + m.skeletons + m.zombies
                    + m.mummies + m.guardians + m.jacks + m.squids + m.darkelves + m.demonknights + m.dragons
                    + m.necromancers + m.flowers + m.plants + m.ninjas + m.liches + m.ghasts + m.fiends
                    + m.lifepotions + m.manapotions);
        return rooms;
    }

    @Test
    public void continueRebuildsTheSameRunAndDeathRemovesTheSave() {
        GameHost host = startSurvival();
        SurvivalWorldMapBase first = (SurvivalWorldMapBase) world(host).worldMap;
        // The same seed must rebuild an identical run, and the next seed must give a different
        // one.
        assertEquals(describe(first), describe(new SurvivalWorldMap(first.seed)));
        assertNotEquals(describe(first), describe(new SurvivalWorldMap(first.seed + 1)));
        int[] left = checkRoomAndLeave(host, 0, 0, 0);
        passLevelName(host);
        // Leaving through the menu and choosing Continue makes the run rebuild from the stored
        // save rather than from the live world.
        host.tap(280, 162); // menu
        host.tap(30, 134); // Exit to main menu
        host.tap(140, 60);
        host.tap(40, 74); // Continue
        // The seed travels in the survival save, which is what lets Continue regenerate the same
        // rooms.
        assertEquals(first.seed, Persistence.instance.read(Persistence.SURVIVAL_SAVE, SaveState.class).seed);
        SurvivalWorldMapBase again = (SurvivalWorldMapBase) world(host).worldMap;
        assertEquals(describe(first), describe(again));
        passLevelName(host);
        // Continue resumes in room 1, the room the hero walked into, with the carried life and
        // mana.
        assertEquals(1, world(host).getCurrentMap().no);
        enter(host, left);

        Wizard hero = world(host).GetHero();
        // At 1 hitpoint a single normal hit kills. The two seconds let the death play out before
        // the checks.
        hero.setHitpoints(1);
        hero.wasHit(DamageType.Normal);
        host.seconds(2);
        assertTrue(world(host).getLevelFailed());
        // Death deletes the survival save, so a failed run cannot be continued.
        assertFalse(Persistence.instance.has(Persistence.SURVIVAL_SAVE));
        host.tap(8, 160);
        assertTrue(host.screen() instanceof StartScreen);
    }

    @Test
    public void noPotionsRunHasOneWoodsRoomPerLayoutAndNoPotions() {
        GameHost host = GameHost.start();
        // Starts No Potions directly on the game's own StartScreen object, read by reflection,
        // without navigating the title.
        new NoPotionsGameMode().start(ReflectionHelpers.getField(host.game(), "startScreen"));
        SurvivalWorldMapBase worldMap = (SurvivalWorldMapBase) world(host).worldMap;
        // The run has one room per forest layout. The identity set below proves no layout repeats
        // and every room is Woods.
        int rooms = SurvivalWorldMapBase.forestMapLayouts.length;
        assertEquals(rooms, worldMap.maps.size());
        Set<String[]> layouts = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Map m : worldMap.maps) {
            assertEquals(MapKind.Woods, m.kind);
            assertTrue(layouts.add(m.map));
        }
        int entry = 0;
        for (int no = 0; no < rooms; no++) {
            // Checked on entering every room, so no room of this mode ever places a life or mana
            // potion.
            for (Character c : world(host).GetCharacters())
                assertFalse(c instanceof LifePotion || c instanceof ManaPotion);
            // Pick 0 always takes the first forward exit.
            int[] left = checkRoomAndLeave(host, no, entry, 0);
            if (no < rooms - 1) entry = enter(host, left)[2];
        }
        assertTrue(host.screen() instanceof TextScreen);
    }
}
