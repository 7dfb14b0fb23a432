/*
 * Runs the whole game through a GameHost and casts spells the way a player would. level writes a
 * campaign save, continues it by tapping the start screen, and keeps the world and the hero in
 * fields that every helper reads, so it must run first. Each cast is a press on a spell button,
 * followed by tapTile on the target if the spell needs one. The one-second wait in press lets the
 * enemies' turn play out before hitpoints, mana and tiles are checked. arena resets the characters
 * between casts.
 */
package com.jalnetor.game.spells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.game.GameHost;
import com.jalnetor.game.Persistence;
import com.jalnetor.game.SaveState;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Flower;
import com.jalnetor.game.characters.Goblin;
import com.jalnetor.game.characters.Guardian;
import com.jalnetor.game.characters.Skeleton;
import com.jalnetor.game.characters.Wizard;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.host.ShadowAndroidGraphics;
import com.jalnetor.game.maps.MapDirection;
import com.jalnetor.game.screens.StartScreen;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

/**
 * Casts the hero's spells through their buttons on the level screen, on the open test map Limbo
 * (walls at x 5 for y 5-7 and all round the edge). Button centres: the column x 248/264/280, row y
 * 8 + 16 * row, in LevelScreen.init order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SpellsTest {
    private GameHost host;
    private World world;
    private Wizard hero;

    @Test
    public void untargetedSpellsCastAtOnceAndTakeEffect() {
        // Mana 15, life 9, hero at (8, 5); the skeleton starts two tiles off in the hero's column
        // and the goblin two tiles off in his row.
        level(15, 9, 8, 5);
        Skeleton skeleton = put(new Skeleton(world, 8, 3));
        Goblin goblin = put(new Goblin(world, 10, 5));
        assertTrue(unknownTiles() > 0);

        press(264, 56); // Inner Sight
        // Inner Sight costs 1, so 15 becomes 14.
        assertEquals(14, hero.getMana());
        assertTrue(world.getSeeHidden());
        assertEquals(0, unknownTiles());
        // The foes' turn after the cast brings both of them beside the hero: the skeleton from (8,
        // 3) to (8, 4) and the goblin from (10, 5) to (9, 5).
        at(skeleton, 8, 4);
        at(goblin, 9, 5);

        press(248, 40); // Blood Mana: both foes hit, each hit gives 2 mana
        assertEquals(7, hero.getHitpoints());
        // 13 is the 14 held before, less 1 for the cast; the two hits add 2 each.
        assertEquals(13 + 4, hero.getMana());

        press(280, 72); // Aura: the undead flees, the goblin does not
        at(skeleton, 8, 3);
        assertTrue(skeleton.flee > 0);
        assertEquals(0, goblin.flee);
        at(goblin, 9, 5);

        int life = hero.getHitpoints();
        press(280, 56); // Soul Vortex drains the goblin only: the skeleton has no soul
        assertTrue(goblin.hitpoints <= 0);
        assertEquals(2, skeleton.hitpoints);
        // The drain gives the hero exactly one hitpoint.
        assertEquals(life + 1, hero.getHitpoints());

        press(280, 88); // Swiftness: three more actions before the skeleton moves again
        TilePosition skeletonAt = skeleton.GetTile();
        press(8, 32); // left
        press(8, 32);
        // Two steps left take the hero from (8, 5) to (6, 5), the last open tile before the wall
        // at x 5, and the skeleton does not move in between.
        at(hero, 6, 5);
        assertTrue(skeleton.GetTile().IsSame(skeletonAt));

        press(264, 24); // Vine, the third action: the skeleton is held through both enemy turns
        assertTrue(world.vineTurnCounter > 0);
        assertTrue(skeleton.GetTile().IsSame(skeletonAt));
        assertTrue(world.isPlayerTurn());
    }

    @Test
    public void targetedSpellsBlinkOnAllowedTilesAndActThere() {
        level(20, 9, 8, 5);
        Goblin goblin = put(new Goblin(world, 8, 3));
        Set<String> blinks = new HashSet<>();
        recordTargetables(blinks);

        press(248, 8); // Fireball
        // From the hero at (8, 5), (8, 3) is two tiles away and in range, while (8, 1) is four
        // away and out of range; a targetable tile must show both blink images.
        assertTrue(blinks.contains("8,3,1") && blinks.contains("8,3,2"));
        assertFalse(blinks.contains("5,5,1") || blinks.contains("5,5,2")); // a wall in range
        assertFalse(blinks.contains("8,1,1") || blinks.contains("8,1,2")); // out of range
        tapTile(8, 3);
        assertTrue(goblin.hitpoints <= 0);
        // Fireball costs 3, so 20 becomes 17.
        assertEquals(17, hero.getMana());

        Goblin ally = new Goblin(world, 10, 3);
        arena(goblin = new Goblin(world, 10, 4), ally);
        press(248, 88); // Confuse: the goblin strikes its ally, not the hero
        tapTile(10, 4);
        assertTrue(goblin.confused > 0);
        assertTrue(ally.hitpoints <= 0);
        assertEquals(9, hero.getHitpoints());

        Goblin left = new Goblin(world, 6, 3), right = new Goblin(world, 10, 3);
        arena(left, right);
        press(248, 56); // Wall of fire across row 3
        tapTile(8, 3);
        // A tap on (8, 3) reaches (6, 3) and (10, 3), two tiles on each side of the target.
        assertTrue(left.hitpoints <= 0 && right.hitpoints <= 0);

        Goblin blocked = new Goblin(world, 8, 3), blown = new Goblin(world, 9, 3);
        Flower rooted = new Flower(world, 10, 3);
        arena(blocked, blown, rooted);
        press(280, 40); // Wind blowing down: two tiles, or one where the hero stands
        tapTile(8, 6);
        // The goblin at (8, 3) is stopped after one tile by the hero at (8, 5); the goblin at (9,
        // 3) has a clear column and goes two tiles; the flower does not move.
        at(blocked, 8, 4);
        at(blown, 9, 5);
        at(rooted, 10, 3);

        arena(goblin = new Goblin(world, 9, 2));
        press(264, 72); // Warding Symbol, then the goblin walks onto it
        tapTile(9, 3);
        assertTrue(goblin.hitpoints <= 0);
        assertTrue(world.signs.isEmpty());

        arena();
        press(248, 72); // Wall of Ice
        tapTile(8, 4);
        assertNotNull(world.getIceWallAt(new TilePosition(8, 4)));
        assertTrue(world.IsWall(new TilePosition(8, 4)));
        // One cost per cast, in order: Fireball 3, Confuse 2, Wall of fire 3, Wind 1, Warding
        // Symbol 2, Wall of Ice 1, which leaves 8.
        assertEquals(20 - 3 - 2 - 3 - 1 - 2 - 1, hero.getMana());
    }

    @Test
    public void wrongTargetOrTooLittleManaCastsNothing() {
        // With only 2 mana, Confuse and Teleport can be selected, but Vine and Fireball, which
        // cost 3, cannot.
        level(2, 9, 8, 5);
        Goblin near = put(new Goblin(world, 8, 3));
        Goblin far = put(new Goblin(world, 8, 1));

        press(248, 88); // Confuse: no one there, out of range, a wall
        tapTile(9, 5);
        tapTile(8, 1);
        tapTile(5, 5);
        // (9, 5) is empty, (8, 1) is four tiles away and (5, 5) is a wall, so none of the three
        // taps finds a target.
        assertEquals(0, near.confused + far.confused);
        press(264, 8); // Teleport instead: onto a goblin, a wall, out of range
        tapTile(8, 3);
        tapTile(5, 5);
        tapTile(10, 2);
        press(264, 8); // deselects it
        at(hero, 8, 5);
        at(near, 8, 3);
        assertEquals(2, hero.getMana());

        press(264, 24); // Vine costs 3
        assertEquals(0, world.vineTurnCounter);
        press(248, 8); // Fireball costs 3: not selected, so the tap below is a step
        tapTile(8, 4);
        at(hero, 8, 4);
        assertTrue(near.hitpoints > 0);
        assertEquals(2, hero.getMana());
    }

    @Test
    public void lightningChainsThroughConnectedEnemiesOnce() {
        level(10, 9, 8, 5);
        Skeleton first = put(new Skeleton(world, 8, 3));
        Skeleton second = put(new Skeleton(world, 9, 3));
        Skeleton third = put(new Skeleton(world, 9, 2));
        // (10, 5) touches none of the three linked skeletons, so the chain never reaches it; each
        // linked skeleton is hit once and drops from 2 hitpoints to 1, and the cast takes 3 of the
        // 10 mana.
        Skeleton apart = put(new Skeleton(world, 10, 5));
        press(280, 24);
        tapTile(8, 3);
        assertEquals(1, first.hitpoints);
        assertEquals(1, second.hitpoints);
        assertEquals(1, third.hitpoints);
        assertEquals(2, apart.hitpoints);
        assertEquals(7, hero.getMana());
    }

    @Test
    public void sunrayBurnsOnlyUndeadUpToTheFirstWall() {
        level(10, 9, 8, 5);
        Goblin goblin = put(new Goblin(world, 7, 5));
        Skeleton burnt = put(new Skeleton(world, 6, 5));
        Skeleton behindWall = put(new Skeleton(world, 4, 5));
        press(264, 40);
        // The ray runs left from the hero at (8, 5): the goblin at (7, 5) keeps its 1 hitpoint,
        // the skeleton at (6, 5) burns, and the wall at (5, 5) stops the ray before it reaches (4,
        // 5).
        tapTile(7, 5);
        assertEquals(1, goblin.hitpoints);
        assertTrue(burnt.hitpoints <= 0);
        assertEquals(2, behindWall.hitpoints);
    }

    @Test
    public void orbBouncesOffTheEdgeAndWallsHittingEachOnce() {
        level(10, 9, 8, 5);
        Skeleton beforeBounce = put(new Skeleton(world, 10, 3));
        Skeleton afterBounce = put(new Skeleton(world, 8, 1));
        Skeleton afterSecond = put(new Skeleton(world, 6, 3));
        Skeleton offPath = put(new Skeleton(world, 9, 6));
        press(280, 8);
        // Aimed diagonally from (8, 5) through (9, 4), the hits fit this path: (10, 3), then a
        // turn off the edge at x 11 to (8, 1), then a turn off the edge at y 0 to (6, 3); (9, 6)
        // lies off the path.
        tapTile(9, 4);
        host.seconds(1);
        assertEquals(1, beforeBounce.hitpoints);
        assertEquals(1, afterBounce.hitpoints);
        assertEquals(1, afterSecond.hitpoints);
        assertEquals(2, offPath.hitpoints);
    }

    @Test
    public void repulsionSlidesTheTargetIntoTheNextOneAndPushesItOn() {
        level(10, 9, 8, 5);
        Goblin pushed = put(new Goblin(world, 8, 4));
        Skeleton struck = put(new Skeleton(world, 8, 2));
        press(280, 88); // Swiftness, so the foes stay where they land
        press(264, 88);
        // Tapped beside the hero, the goblin slides from (8, 4) to (8, 3) into the skeleton at (8,
        // 2), which is pushed on to (8, 1) and drops from 2 hitpoints to 1; Swiftness and
        // Repulsion together take 5 of the 10 mana.
        tapTile(8, 4);
        at(pushed, 8, 3);
        at(struck, 8, 1);
        assertEquals(1, pushed.hitpoints);
        assertEquals(1, struck.hitpoints);
        assertEquals(5, hero.getMana());
    }

    @Test
    public void lifestealHealsOnlyOnHittingASouledCreature() {
        // Life 5 of a maximum of 9 leaves room for the heal to show.
        level(10, 5, 8, 5);
        press(248, 24);
        // The spell costs 2, so 10 becomes 8, and casting it takes no life.
        assertEquals(8, hero.getMana());
        assertEquals(5, hero.getHitpoints());

        Guardian soulless = put(new Guardian(world, 7, 5));
        press(8, 32); // strike left: no soul, and the blow stuns it, so it does not strike back
        assertEquals(2, soulless.hitpoints);
        assertEquals(5, hero.getHitpoints());

        world.GetCharacters().remove(soulless);
        Goblin goblin = put(new Goblin(world, 9, 5));
        press(40, 32); // strike right
        assertTrue(goblin.hitpoints <= 0);
        assertEquals(6, hero.getHitpoints());
    }

    @Test
    public void teleportMovesTheHeroToALitFreeTileInRange() {
        level(10, 9, 8, 5);
        press(264, 8);
        // (10, 3) is two columns and two rows away from (8, 5); Teleport takes 2 of the 10 mana.
        tapTile(10, 3);
        at(hero, 10, 3);
        assertEquals(8, hero.getMana());
    }

    @Test
    public void chaosGrantsObliterateWhichOpensAWall() {
        host = GameHost.start();
        StartScreen start = (StartScreen) host.screen();
        // Not every chaos start grants Obliterate, so up to 40 fresh starts are tried, and each
        // time the world is read through the start screen's private levelScreen field.
        for (int i = 0; i < 40 && (world == null || !world.GetHero().knows(Obliterate.instance)); i++) {
            start.startChaos();
            world = ReflectionHelpers.getField(ReflectionHelpers.getField(start, "levelScreen"), "world");
        }
        hero = world.GetHero();
        assertTrue(hero.knows(Obliterate.instance));
        host.tap(144, 120); // skips the level name
        world.GetCharacters().removeIf(c -> c != hero);
        TilePosition wall = null;
        // Looks for a spike-free floor tile inside x and y 1 to 10 that has a wall neighbour in
        // the playable area, puts the hero there and keeps that wall as the target; the inner wall
        // == null test is needed because the direction loop has no stop of its own.
        for (int x = 1; x < 11 && wall == null; x++)
            for (int y = 1; y < 11 && wall == null; y++)
                for (Direction d : Direction.List) {
                    TilePosition p = new TilePosition(x, y);
                    if (wall == null && !world.IsWall(p) && !world.isSpiked(p) && world.IsWall(p.Step(d))
                            && p.Step(d).isInPlayableArea()) {
                        hero.setTile(p);
                        wall = p.Step(d);
                    }
                }
        host.frame();
        int mana = hero.getMana();
        // The Obliterate button, in column x 248 and row 6 (8 + 16 * 6 = 104).
        press(248, 104);
        tapTile(wall.GetX(), wall.GetY());
        assertFalse(world.IsWall(wall));
        assertTrue(world.isObliterated(wall.GetX(), wall.GetY()));
        assertEquals(mana - 2, hero.getMana());

        // a later room that grants it again saves it, so the continued run keeps it
        do world.setNextMap(MapDirection.East); while (!hero.knows(Obliterate.instance));
        // A fresh World built from the game mode reads back what was saved, so this checks the
        // save and not the running hero.
        assertTrue(new World(world.gameMode).GetHero().knows(Obliterate.instance));
    }

    /**
     * Continues a campaign save on Limbo that knows every spell a save can hold, then leaves only
     * the hero, standing at (x, y).
     */
    private void level(int mana, int life, int x, int y) {
        host = GameHost.start();
        SaveState save = new SaveState();
        save.map = 99;
        save.enterFrom = MapDirection.West;
        save.maxlife = 9;
        save.life = life;
        save.maxmana = 20;
        save.mana = mana;
        save.knowsFireball = save.knowsIceWall = save.knowsLightning = save.knowsSign = save.knowsTeleport = true;
        save.knowsVine = save.knowsAura = save.knowsWallOfFire = save.knowsVortex = save.knowsSunray = true;
        save.knowsInnerSight = save.knowsConfuse = save.knowsRepulsion = save.knowsSwiftness = true;
        save.knowsSteal = save.knowsOrb = save.knowsWind = save.knowsBloodMana = true;
        Persistence.instance.write(save, Persistence.CAMPAIGN_SAVE);
        host.tap(192, 64); // next mode: Campaign
        host.tap(144, 65); // start: a save exists, so the game asks
        host.tap(40, 74); // Continue
        host.tap(144, 120); // skips the level name
        world = ReflectionHelpers.getField(host.screen(), "world");
        hero = world.GetHero();
        // The tile is set after the level has started, so the save's entry from the west does not
        // decide where the hero stands.
        hero.setTile(new TilePosition(x, y));
        arena();
    }

    /** Leaves the hero alone with the given characters. */
    private void arena(Character... characters) {
        world.GetCharacters().removeIf(c -> c != hero);
        for (Character c : characters) put(c);
        host.frame();
    }

    private <T extends Character> T put(T c) {
        world.GetCharacters().add(c);
        return c;
    }

    private void at(Character c, int x, int y) {
        // Compares "x,y" strings so that a failure names the character and shows both tiles.
        assertEquals(c.getName(), x + "," + y, c.GetTileX() + "," + c.GetTileY());
    }

    private int unknownTiles() {
        int n = 0;
        // The map is 12 by 12, tiles 0 to 11, with the edge walls included.
        for (int x = 0; x < 12; x++)
            for (int y = 0; y < 12; y++)
                if (!world.isKnown(x, y)) n++;
        return n;
    }

    /** Taps like a player, then waits a second so that the turn it starts plays out. */
    private void press(int x, int y) {
        host.tap(x, y);
        host.seconds(1);
    }

    /** Taps the centre of map tile (x, y). */
    private void tapTile(int x, int y) {
        // Tiles are 16 wide and 14 high: tile (8, 3) is tapped at (184, 119), which is 8 and 7 in
        // from the corner (176, 112) where recordTargetables finds its image drawn.
        press(56 + 16 * x, 161 - 14 * y);
    }

    /** Records "x,y,1" or "x,y,2" for every targetable-tile image the level draws. */
    private void recordTargetables(Set<String> into) {
        SpriteBatch recorder = new SpriteBatch() {
            @Override
            public void draw(Texture t, float x, float y) {
                // The inverse of tapTile's mapping, taken from the image's corner; the int cast
                // truncates, so (176, 112) gives 8,3. Calling super keeps the frame drawn as
                // usual.
                if (t == Images.instance.targetable1 || t == Images.instance.targetable2)
                    into.add((int) (x - 48) / 16 + "," + (int) (154 - y) / 14 + "," + (t == Images.instance.targetable1 ? 1 : 2));
                super.draw(t, x, y);
            }
        };
        // Replaces the batch that the game's graphics object draws with, so every later frame goes
        // through the recorder.
        ReflectionHelpers.setField(ReflectionHelpers.getField(host.game(), "graphics"), "batch", recorder);
    }
}
