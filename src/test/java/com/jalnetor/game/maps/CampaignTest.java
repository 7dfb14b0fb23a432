/*
 * Plays a whole campaign through the real screens. On each map it checks the hero's start tile,
 * the save and that every border gap is closed. It then kills the enemies with World.died and
 * checks that exactly the forward gaps open and the exit is reachable. It walks onto any scroll to
 * learn its spell and leaves through the forward exit to the neighbour that CampaignWorldMap
 * gives. Cutscenes and popups are passed by tapping a corner. A second test builds worlds directly
 * from a save that knows every spell.
 */
package com.jalnetor.game.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.jalnetor.game.GameHost;
import com.jalnetor.game.Persistence;
import com.jalnetor.game.SaveState;
import com.jalnetor.game.Settings;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Scroll;
import com.jalnetor.game.host.ShadowAndroidGraphics;
import com.jalnetor.game.screens.PopupScreen;
import com.jalnetor.game.screens.StartScreen;
import com.jalnetor.game.screens.cutscenes.Abduction;
import com.jalnetor.game.screens.cutscenes.AfterRitualChamber;
import com.jalnetor.game.screens.cutscenes.BeforeFinalFight;
import com.jalnetor.game.screens.cutscenes.CutScene;
import com.jalnetor.game.screens.cutscenes.DefeatDevigon;
import com.jalnetor.game.screens.cutscenes.FreeingEnedya;
import com.jalnetor.game.screens.cutscenes.OutsideTemple;
import com.jalnetor.game.screens.cutscenes.Ritual;
import com.jalnetor.game.screens.cutscenes.Start;
import com.jalnetor.game.screens.cutscenes.TheEnd;
import com.jalnetor.game.screens.gamemodes.CampaignGameMode;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class CampaignTest {
    /**
     * The three arrays share one index: 0 west/left, 1 north/up, 2 east/right, 3 south/down, so (i
     * + 2) % 4 is always the opposite side.
     */
    private static final Direction[] DIRS = {Direction.Left, Direction.Up, Direction.Right, Direction.Down};
    private static final MapDirection[] SIDES = {MapDirection.West, MapDirection.North, MapDirection.East, MapDirection.South};
    private static final int[] KEYS = {Input.Keys.LEFT, Input.Keys.UP, Input.Keys.RIGHT, Input.Keys.DOWN};

    static Object level(GameHost host) {
        // Reads the start screen's levelScreen field, so the world can be reached even while
        // another screen has the input.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(host.game(), "startScreen"), "levelScreen");
    }

    static World world(GameHost host) {
        return ReflectionHelpers.getField(level(host), "world");
    }

    /** Taps (where no level control lies) while a screen of the given kind has the input. */
    static void skip(GameHost host, Class<?> kind) {
        // A cutscene completes a second after its last section, so each tap is followed by a wait.
        for (int i = 0; i < 40 && kind.isInstance(host.screen()); i++) {
            // (8,160) is near the top left of the 288x170 screen.
            host.tap(8, 160);
            host.frames(40);
        }
    }

    static void passLevelName(GameHost host) {
        assertEquals("LevelNameScreen", host.screen().getClass().getSimpleName());
        host.tap(8, 160);
    }

    static int side(Map m, int x, int y) {
        // Side index of a border cell: x 0 is West (0) and the last column is East (2); otherwise
        // y 0 is North (1) and anything else is South (3). Corners go to the x checks. Only border
        // cells are passed in.
        return x == 0 ? 0 : x == m.getWidth() - 1 ? 2 : y == 0 ? 1 : 3;
    }

    /** Border cells that are not walls, as {x, y, side index}. */
    static List<int[]> gaps(Map m) {
        List<int[]> gaps = new ArrayList<>();
        // Maps are 12x12 (the campaign test asserts this), so the bounds are fixed; a cell is on
        // the border when either coordinate is 0 or 11.
        for (int x = 0; x < 12; x++)
            for (int y = 0; y < 12; y++)
                if ((x == 0 || y == 0 || x == 11 || y == 11) && !m.isWall(x, y)) gaps.add(new int[] {x, y, side(m, x, y)});
        return gaps;
    }

    /** True when the hero can walk from its tile to the gap over cells the world lets it pass. */
    static boolean reachable(World world, int[] gap) {
        // Breadth-first search over the grid. Walls and spikes block the way, but characters do
        // not.
        boolean[][] seen = new boolean[12][12];
        ArrayDeque<TilePosition> todo = new ArrayDeque<>();
        todo.add(world.GetHero().GetTile());
        while (!todo.isEmpty()) {
            TilePosition p = todo.poll();
            if (p.GetX() == gap[0] && p.GetY() == gap[1]) return true;
            for (Direction d : DIRS) {
                TilePosition n = p.Step(d);
                // A cell is marked seen when it is first looked at, so it is queued at most once;
                // walls are marked but never expanded.
                if (n.GetX() < 0 || n.GetY() < 0 || n.GetX() > 11 || n.GetY() > 11 || seen[n.GetX()][n.GetY()]) continue;
                seen[n.GetX()][n.GetY()] = true;
                if (!world.IsWall(n) && !world.isSpiked(n)) todo.add(n);
            }
        }
        return false;
    }

    /** Stands the hero next to the target cell, on the side d, and walks in with the arrow key. */
    static void walkInto(GameHost host, World world, int tx, int ty, int d) {
        // The hero is placed one step back from the target against direction d, so the arrow key
        // for d moves it onto the target.
        world.GetHero().setTile(new TilePosition(tx - DIRS[d].getX(), ty - DIRS[d].getY()));
        host.frame(); // the world updates what may be walked on before the key comes
        host.key(KEYS[d]);
    }

    static void killEnemies(World world) {
        // Iterates over a copy, since died may change the character list.
        for (Character c : new ArrayList<>(world.GetCharacters()))
            if (c.isEnemy()) world.died(c);
        assertTrue(world.levelWon);
    }

    @Test
    public void campaignRunsFromPrisonCellsThroughEveryMapToTheEnd() {
        GameHost host = GameHost.start();
        host.tap(190, 62); // next mode: Campaign
        host.tap(140, 60);
        skip(host, PopupScreen.class); // introduction

        java.util.Map<Integer, Class<?>> entryScenes = java.util.Map.of(0, Start.class, 9, Abduction.class,
                36, OutsideTemple.class, 42, Ritual.class, 52, BeforeFinalFight.class);
        java.util.Map<Integer, Class<?>> wonScenes = java.util.Map.of(36, FreeingEnedya.class,
                42, AfterRitualChamber.class, 52, DefeatDevigon.class);
        List<String> learned = new ArrayList<>();
        CampaignWorldMap links = new CampaignWorldMap();
        int no = 0;
        // Side indexes follow SIDES; the run starts on map 0 entered from index 1.
        int entry = 1; // North
        int maps = 0;
        while (true) {
            maps++;
            passLevelName(host);
            if (no == 20) { // Exit to the title and Continue: the save resumes this map
                host.tap(280, 162);
                host.tap(30, 134);
                assertTrue(host.screen() instanceof StartScreen);
                host.tap(140, 60);
                host.tap(40, 74);
                passLevelName(host);
            }
            if (entryScenes.containsKey(no)) {
                assertEquals("map " + no, entryScenes.get(no), host.screen().getClass());
                skip(host, CutScene.class);
            }
            World world = world(host);
            Map map = world.getCurrentMap();
            assertEquals(no, map.no);
            assertEquals(12, map.getWidth());
            assertEquals(12, map.getHeight());
            // The hero must start on the map's start position for the side it came in by.
            assertTrue("map " + no, world.GetHero().GetTile().IsSame(map.getStartPos(SIDES[entry])));
            // No save is checked on map 0, only on the maps after it.
            if (no > 0) {
                SaveState save = Persistence.instance.read(Persistence.CAMPAIGN_SAVE, SaveState.class);
                assertEquals(no, save.map);
                assertEquals(SIDES[entry], save.enterFrom);
            }
            // While enemies live, every open border cell counts as a closed exit.
            for (int[] g : gaps(map)) assertTrue("map " + no, world.isClosedExit(g[0], g[1]));

            killEnemies(world);
            int[] exit = null;
            for (int[] g : gaps(map)) {
                int next = links.getNeighbour(no, SIDES[g[2]]);
                boolean forward = next > no;
                // Every gap either leads to a higher-numbered map or is the side the hero came in
                // by.
                assertTrue("map " + no + " gap " + g[0] + "," + g[1], forward || g[2] == entry);
                // After the kill only the forward gaps open; the way back stays closed.
                assertEquals(forward, !world.isClosedExit(g[0], g[1]));
                // If there are several forward gaps, the last one in scan order is used.
                if (forward) exit = g;
            }
            // from the start tile, before the hero goes for a scroll
            assertTrue("map " + no, no == 42 || no == 52 || reachable(world, exit));
            for (Character c : new ArrayList<>(world.GetCharacters())) {
                if (!(c instanceof Scroll)) continue;
                learned.add(no + ":" + ((Scroll) c).getSpell().getClass().getSimpleName());
                assertTrue("map " + no, reachable(world, new int[] {c.GetTileX(), c.GetTileY()}));
                // Tries the four directions in order and walks in from the first neighbour that is
                // neither a wall nor occupied.
                for (int d = 0; d < 4; d++) {
                    TilePosition from = c.GetTile().Step(DIRS[(d + 2) % 4]);
                    if (!world.IsWall(from) && world.GetCharacterAt(from) == null) {
                        walkInto(host, world, c.GetTileX(), c.GetTileY(), d);
                        break;
                    }
                }
                // Walking onto the scroll must teach its spell; the popup that follows is skipped.
                assertTrue(world.GetHero().knows(((Scroll) c).getSpell()));
                skip(host, PopupScreen.class);
            }
            if (wonScenes.containsKey(no)) {
                // Waits 2.5 s, 156 frames, for the win cutscene to take the input.
                host.seconds(2.5f);
                assertEquals(wonScenes.get(no), host.screen().getClass());
                skip(host, wonScenes.get(no));
            }
            if (no == 52) break;
            if (no == 42) { // the won cutscene sends the hero down to map 43
                no = 43;
                entry = 1;
                continue;
            }
            walkInto(host, world, exit[0], exit[1], exit[2]);
            // The next map is the neighbour on the exit's side, entered from the opposite side:
            // leaving East (2) means entering from West (0).
            no = links.getNeighbour(no, SIDES[exit[2]]);
            entry = (exit[2] + 2) % 4;
        }
        // Map 20's reload through Continue doesn't add to this count.
        assertEquals(49, maps);
        // Spells in the order they are learned, each with the map its scroll lies on.
        assertEquals(List.of("1:Vine", "3:Lightning", "6:BloodMana", "11:Sunray", "13:Wind", "16:WallOfFire",
                "22:InnerSight", "26:Vortex", "29:IceWall", "32:Sign", "37:Aura", "41:Confuse", "45:Repulsion",
                "50:Swiftness"), learned);

        assertTrue(host.screen() instanceof TheEnd);
        // Read back from the stored settings, not from the live instance.
        assertTrue(Persistence.instance.read("settings", Settings.class).archmageUnlocked);
        skip(host, TheEnd.class);
        assertTrue(host.screen() instanceof StartScreen);
    }

    @Test
    public void noScrollIsPlacedForASpellTheHeroKnows() {
        // Started only so that the game's statics and storage are set up; the worlds below are
        // built directly.
        GameHost.start();
        SaveState save = new SaveState();
        save.life = save.maxlife = 5;
        save.mana = save.maxmana = 10;
        save.knowsLightning = save.knowsInnerSight = save.knowsVine = save.knowsBloodMana = save.knowsWallOfFire = true;
        save.knowsIceWall = save.knowsSunray = save.knowsVortex = save.knowsWind = save.knowsSign = true;
        save.knowsAura = save.knowsConfuse = save.knowsRepulsion = save.knowsSwiftness = true;
        // The maps on which the full run found a scroll.
        for (int no : new int[] {1, 3, 6, 11, 13, 16, 22, 26, 29, 32, 37, 41, 45, 50}) {
            save.map = no;
            save.enterFrom = MapDirection.West;
            // The World is built straight from the save, with no screen involved.
            World world = new World(save, new CampaignGameMode());
            assertFalse("map " + no, world.GetCharacters().stream().anyMatch(c -> c instanceof Scroll));
        }
    }
}
