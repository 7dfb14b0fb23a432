/*
 * Each test builds a level with level(), which writes a campaign save and drives the title screen
 * with taps. It then adds its own enemies with put and plays turns. A turn ends with key (an arrow
 * key plus 90 frames) or pass (casting Inner Sight). The assertions read positions, hit points and
 * counters straight from World and the characters. tapTile turns a tile into a screen point, so
 * tapping a creature opens its info screen.
 */
package com.jalnetor.game.characters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.jalnetor.game.GameHost;
import com.jalnetor.game.Persistence;
import com.jalnetor.game.SaveState;
import com.jalnetor.game.Settings;
import com.jalnetor.game.World;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.host.ShadowAndroidGraphics;
import com.jalnetor.game.maps.MapDirection;
import com.jalnetor.game.screens.LevelScreen;
import com.jalnetor.game.screens.cutscenes.TheEnd;
import com.jalnetor.game.spells.Spell;
import com.jalnetor.game.spells.SpellList;
import com.jalnetor.game.tiles.TilePosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Enemies in a campaign level reached from the title screen. The hero enters the open final map
 * (52) from the south at (5,10), or the Spiky Room (48) at (6,10); the test replaces the map's
 * creatures with its own and plays turns with keys and spell buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class EnemiesTest {
    private GameHost host;
    private World world;
    private Wizard hero;

    /** Continues a campaign save on the given map, skips its name and cutscene, empties it. */
    private void level(int map) {
        host = GameHost.start();
        SaveState s = new SaveState();
        s.map = map;
        s.enterFrom = MapDirection.South;
        // 9 life and 20 mana, so life checks count down from 9 and mana checks from 20.
        s.life = s.maxlife = 9;
        s.mana = s.maxmana = 20;
        // Inner Sight, Sunray and Vine are the spells the tests cast from their buttons.
        s.knowsInnerSight = s.knowsSunray = s.knowsVine = true;
        Persistence.instance.write(s, Persistence.CAMPAIGN_SAVE);
        host.tap(192, 62); // next mode: Campaign
        host.tap(144, 65); // start it
        host.tap(40, 76);  // Continue
        // Taps at most 9 times past the level name and any cutscene, until the level screen has
        // the input.
        for (int i = 0; i < 9 && !(host.screen() instanceof LevelScreen); i++) {
            host.tap(140, 160);
            host.frames(40);
        }
        world = ReflectionHelpers.getField(host.screen(), "world");
        hero = world.GetHero();
        // Only the hero stays, so the only creatures that act are the ones the test adds.
        world.GetCharacters().removeIf(c -> c != hero);
        host.frame(); // the world marks the freed tiles
    }

    /**
     * Adds the character to the world's list and returns it with its own type, so a test can keep
     * it.
     */
    private <T extends Character> T put(T c) {
        world.GetCharacters().add(c);
        return c;
    }

    private void tapTile(int x, int y) {
        // Tile (x, y) is at virtual point (56 + 16x, 161 - 14y); tile (7, 10) is (168, 21).
        host.tap(56 + 16 * x, 161 - 14 * y);
    }

    private void key(int keycode) {
        host.key(keycode);
        // 90 frames, about 1.4 s, let the hero's action and the enemies' replies finish before the
        // test checks.
        host.frames(90);
    }

    /** Ends a turn without moving: casts Inner Sight from its button. */
    private void pass() {
        host.tap(264, 56);
        host.frames(90);
    }

    private boolean at(Character c, int x, int y) {
        return c.GetTile().IsSame(new TilePosition(x, y));
    }

    private int count(Class<?> type) {
        int n = 0;
        for (Character c : world.GetCharacters()) if (type.isInstance(c)) n++;
        return n;
    }

    @Test
    public void everyEnemyShowsItsNameDescriptionAndSpriteWhenTapped() {
        level(52);
        // Rows 10 and 9 hold one enemy per tile and leave (5,10) free, which is where the hero
        // stands.
        Object[][] enemies = {
                {new Skeleton(world, 1, 10), "Skeleton"}, {new Zombie(world, 2, 10), "Zombie"},
                {new Mummy(world, 3, 10), "Mummy"}, {new Guardian(world, 4, 10), "Guardian"},
                {new Fiend(world, 6, 10), "Fiend"}, {new Fireling(world, 7, 10), "Fireling"},
                {new Flower(world, 8, 10), "Flower"}, {new Plant(world, 9, 10), "Plant"},
                {new Necromancer(world, 10, 10), "Necromancer"}, {new Ninja(world, 1, 9), "Ninja"},
                {new Lich(world, 2, 9), "Lich"}, {new Squid(world, 3, 9), "Squid"},
                {new DarkElf(world, 4, 9), "Dark Elf Mage"}, {new DemonKnight(world, 5, 9), "Demon Knight"},
                {new Devigon(world, 6, 9), "Devigon"}};
        for (Object[] e : enemies) put((Character) e[0]);
        for (Object[] e : enemies) {
            Character c = (Character) e[0];
            tapTile(c.GetTileX(), c.GetTileY());
            Object info = host.screen();
            assertEquals(e[1], ReflectionHelpers.getField(info, "name"));
            assertFalse(((String) ReflectionHelpers.getField(info, "description")).isEmpty());
            assertNotSame(Images.instance.cross, ReflectionHelpers.getField(info, "image"));
            // A tap in the middle closes the info screen and returns to the level.
            host.tap(140, 80);
            assertTrue(host.screen() instanceof LevelScreen);
        }
    }

    @Test
    public void undeadWalkUpFightAndDieAndTheZombieWalksEveryOtherTurn() {
        level(52);
        Skeleton skeleton = put(new Skeleton(world, 8, 10));
        Zombie zombie = put(new Zombie(world, 2, 10));
        pass();
        // Both take one step toward the hero at (5,10).
        assertTrue(at(skeleton, 7, 10) && at(zombie, 3, 10));
        pass();
        assertTrue(at(skeleton, 6, 10) && at(zombie, 3, 10));
        pass();
        // On the third turn the skeleton, now beside the hero at (6,10), takes 1 of the 9 life.
        assertEquals(8, hero.getHitpoints()); // the skeleton strikes
        assertTrue(at(zombie, 4, 10));
        // Moving right into the skeleton attacks it instead of stepping.
        key(Input.Keys.RIGHT);
        assertEquals(1, skeleton.hitpoints);
        assertEquals(6, hero.getHitpoints()); // both strike
        key(Input.Keys.RIGHT);
        // The second blow removes the skeleton from the world's list.
        assertFalse(world.GetCharacters().contains(skeleton));
        key(Input.Keys.LEFT);
        // The zombie now stands at (4,10), so LEFT attacks it.
        assertFalse(world.GetCharacters().contains(zombie));
    }

    @Test
    public void mummyCursesForThreeTurnsAndTheCurseWearsOff() {
        level(52);
        put(new Mummy(world, 6, 10));
        pass();
        // From (6,10) the mummy strikes at once: 1 damage and a curse of 3.
        assertEquals(8, hero.getHitpoints());
        assertEquals(3, hero.cursed);
        host.tap(264, 24); // Vine holds the mummy
        host.frames(90);
        // The curse drops by one per turn, and no new damage comes.
        assertEquals(2, hero.cursed);
        assertEquals(8, hero.getHitpoints());
    }

    @Test
    public void guardianLosesTheTurnAfterAHurtingHit() {
        level(52);
        Guardian guardian = put(new Guardian(world, 7, 10));
        // The hero steps to (6,10) and the guardian strikes it there.
        key(Input.Keys.RIGHT);
        assertEquals(8, hero.getHitpoints());
        key(Input.Keys.RIGHT);
        assertEquals(2, guardian.hitpoints);
        assertEquals(8, hero.getHitpoints()); // stunned
        pass();
        // After its lost turn the guardian hits again, 8 down to 7.
        assertEquals(7, hero.getHitpoints());
    }

    @Test
    public void flowerIsRootedAndAPlantBudGrowsForThreeTurnsThenWalks() {
        level(52);
        put(new Plant(world, 4, 10));
        Flower flower = put(new Flower(world, 7, 10));
        Plant plant = put(new Plant(world, 9, 9));
        key(Input.Keys.LEFT); // a bud has 1 life
        // Only the plant at (9,9) is left.
        assertEquals(1, count(Plant.class));
        pass();
        pass();
        assertTrue(at(plant, 9, 9) && at(flower, 7, 10));
        // After these turns the plant has grown to budstate 3 and 3 hit points without moving.
        assertEquals(3, plant.budstate);
        assertEquals(3, plant.hitpoints);
        assertEquals(9, hero.getHitpoints());
        // The hero steps to (6,10) beside the flower, and the grown plant takes its first step,
        // from (9,9) to (8,9).
        key(Input.Keys.RIGHT);
        assertEquals(8, hero.getHitpoints()); // the flower bites
        assertTrue(at(plant, 8, 9) && at(flower, 7, 10));
    }

    @Test
    public void ghastIsHiddenUntilRevealedButStillFights() {
        level(52);
        Ghast ghast = put(new Ghast(world, 7, 10));
        tapTile(7, 10); // no info: the tap walks the hero toward it
        assertTrue(host.screen() instanceof LevelScreen);
        host.frames(90);
        assertTrue(at(hero, 6, 10));
        // Although hidden, the ghast strikes once the hero stands beside it.
        assertEquals(8, hero.getHitpoints());
        pass(); // Inner Sight shows it
        tapTile(7, 10);
        assertEquals("Ghast", ReflectionHelpers.getField(host.screen(), "name"));
        host.tap(140, 80);
        key(Input.Keys.RIGHT);
        // A single blow removes it.
        assertFalse(world.GetCharacters().contains(ghast));
    }

    @Test
    public void necromancerAndDevigonRaiseTeleportAwayAndDevigonCastsFireballs() {
        level(52);
        Necromancer far = put(new Necromancer(world, 9, 10));
        Necromancer near = put(new Necromancer(world, 4, 10));
        put(new Devigon(world, 2, 9));
        pass();
        assertEquals(1, count(Skeleton.class));
        assertEquals(1, count(Fiend.class));
        assertTrue(at(far, 9, 10));
        // The necromancer beside the hero has left its tile, while the far one stays where it was.
        assertFalse(at(near, 4, 10));
        pass();
        assertEquals(8, hero.getHitpoints()); // the Devigon's fireball
    }

    @Test
    public void rangedEnemiesThrowFromAfarAndTheLichsSparkStealsASpell() {
        level(52);
        Ninja ninja = put(new Ninja(world, 8, 10));
        put(new DarkElf(world, 2, 10));
        put(new Lich(world, 9, 10));
        pass();
        assertTrue(at(ninja, 8, 10));
        assertEquals(7, hero.getHitpoints()); // shuriken and flame
        int disabled = 0;
        // Counts the spells of SpellList.All the hero can't use now; exactly one is expected.
        for (Spell spell : SpellList.All) if (hero.isDisabled(spell)) disabled++;
        assertEquals(1, disabled);
    }

    @Test
    public void demonKnightKnocksTheHeroBackOntoSpikes() {
        level(48);
        put(new DemonKnight(world, 5, 10));
        pass();
        // The blow from the west pushes the hero one tile east, from (6,10) to (7,10).
        assertTrue(at(hero, 7, 10));
        assertEquals(7, hero.getHitpoints()); // the blow and the spikes
    }

    @Test
    public void drakeMovesTwoTilesThenStepsAndStrikesInOneTurn() {
        level(52);
        Dragon drake = put(new Dragon(world, 9, 10));
        pass();
        // The drake covers two tiles in one turn, from (9,10) to (7,10).
        assertTrue(at(drake, 7, 10));
        pass();
        assertTrue(at(drake, 6, 10));
        assertEquals(8, hero.getHitpoints());
    }

    @Test
    public void sunbeamDoublesOnUndeadAndDemonsOnlyAndAFiendLeavesAFireling() {
        level(52);
        put(new Skeleton(world, 7, 10));
        put(new Fiend(world, 8, 10));
        Goblin goblin = put(new Goblin(world, 9, 10));
        host.tap(264, 40); // Sunbeam
        // (6,10) is the tile east of the hero, and the test expects the beam to hit all three
        // creatures on that row.
        tapTile(6, 10);
        host.frames(90);
        assertEquals(0, count(Skeleton.class) + count(Fiend.class));
        assertTrue(world.GetCharacterAt(new TilePosition(8, 10)) instanceof Fireling);
        // The goblin, being neither undead nor a demon, survives with 1 hit point.
        assertEquals(1, goblin.hitpoints);
    }

    @Test
    public void flyingSquidCrossesSpikesPastVinesAndDrainsMana() {
        level(48);
        put(new Skeleton(world, 5, 10));
        Squid squid = put(new Squid(world, 8, 10));
        host.tap(264, 24); // Vine
        host.frames(90);
        assertTrue(at(squid, 7, 10)); // a spiked tile
        assertEquals(2, squid.hitpoints);
        // Inner Sight and the squid's drain take the rest of the mana this turn.
        pass();
        // The vined skeleton beside the hero doesn't strike, so life stays at 9.
        assertEquals(9, hero.getHitpoints());
        assertEquals(14, hero.getMana()); // 20 - 3 - 1 - 2
    }

    @Test
    public void killingDevigonOnTheFinalMapWinsTheGame() {
        level(52);
        // With 1 hit point left, the hero's first blow kills it.
        put(new Devigon(world, 6, 10)).hitpoints = 1;
        key(Input.Keys.RIGHT);
        assertTrue(world.levelWon);
        // Taps through the win screens, at most 12 times, until TheEnd shows.
        for (int i = 0; i < 12 && !(host.screen() instanceof TheEnd); i++) {
            host.tap(140, 80);
            host.frames(40);
        }
        assertTrue(host.screen() instanceof TheEnd);
        // Winning stores the archmage unlock in the settings.
        assertTrue(Settings.instance.archmageUnlocked);
    }
}
