/*
 * Plays the first level through a started GameHost and checks the tutorial speaker's lessons in
 * order. Each blocking speech is moved on by a key or a tap, and the moves between the speeches
 * are real game turns. The guide's state is read through a private field. Partway through, the
 * hero's tile and life are set by hand to force a defeat, so that the revival and the win are both
 * checked in one run.
 */
package com.jalnetor.game.screens;

import static com.jalnetor.game.screens.LevelScreenTest.assertAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.jalnetor.game.GameHost;
import com.jalnetor.game.World;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Goblin;
import com.jalnetor.game.characters.OldMage;
import com.jalnetor.game.characters.Wizard;
import com.jalnetor.game.host.ShadowAndroidGraphics;
import com.jalnetor.game.screens.renderers.TutorialRenderer;
import com.jalnetor.game.tiles.TilePosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class TutorialTest {

    private static Character at(World world, int x, int y) {
        return world.GetCharacterAt(new TilePosition(x, y));
    }

    @Test
    public void goberynTeachesByStepsRevivesTheHeroAndTheEastExitEndsTheTutorial() {
        GameHost host = GameHost.start();
        LevelScreen level = LevelScreenTest.enter(host, 0);
        World world = level.world;
        Wizard hero = world.GetHero();
        // Read from a private field of the screen; isBlocking is true while a speech waits to be
        // moved on.
        TutorialRenderer guide = ReflectionHelpers.getField(level, "tutorialRenderer");
        assertEquals("The Training Hall", world.getCurrentMap().getName());
        assertAt(hero, 1, 5);
        assertTrue(at(world, 5, 5) instanceof OldMage);
        assertTrue(at(world, 9, 2) instanceof Goblin && at(world, 10, 1) instanceof Goblin);

        assertTrue(guide.isBlocking()); // welcome
        host.key(Input.Keys.RIGHT);
        assertTrue(guide.isBlocking()); // walk into me
        LevelScreenTest.tapTile(host, 2, 5);
        assertAt(hero, 1, 5); // while he speaks, keys and taps only move the speech on
        assertFalse(guide.isBlocking());

        // From x 1, three steps reach (4, 5); the fourth walks into the old mage at (5, 5), which
        // starts his talk instead of moving the hero.
        for (int i = 0; i < 4; i++) host.key(Input.Keys.RIGHT);
        assertAt(hero, 4, 5);
        assertTrue(world.talk);
        assertTrue(guide.isBlocking()); // he will summon a goblin
        host.tap(144, 100);
        Character summoned = at(world, 5, 4);
        assertTrue(summoned instanceof Goblin);
        // UP moves the hero to (4, 4), beside the goblin summoned at (5, 4), and RIGHT then
        // strikes it; the waits let each turn finish before the goblin's removal is checked.
        host.key(Input.Keys.UP);
        host.seconds(0.5f);
        host.key(Input.Keys.RIGHT);
        host.seconds(1);
        assertFalse(world.GetCharacters().contains(summoned));
        assertTrue(guide.isBlocking()); // win the level
        host.tap(144, 100);

        // Input made for the test: the hero steps into the guards' chamber with one life left.
        hero.setTile(new TilePosition(10, 2));
        // With one hitpoint beside the goblins at (9, 2) and (10, 1), their turn after UP ends the
        // level in defeat.
        hero.setHitpoints(1);
        host.key(Input.Keys.UP);
        host.seconds(1);
        assertTrue(world.getLevelFailed());
        // While the level is failed, this tap has the old mage restore the hero to full life
        // rather than ending the run.
        host.tap(144, 100);
        assertFalse(world.getLevelFailed());
        assertEquals(hero.getMaxLife(), hero.getHitpoints());
        assertTrue(guide.isBlocking()); // he revived the hero
        host.tap(144, 100);

        host.key(Input.Keys.LEFT);
        host.seconds(1);
        assertTrue(world.levelWon);
        assertTrue(guide.isBlocking()); // the way is open
        assertFalse(world.isClosedExit(11, 3));
        assertTrue(world.isClosedExit(0, 5));
        host.tap(144, 100);
        // These two steps take the hero out through the open east exit, and leaving the level ends
        // the tutorial on the start screen.
        host.key(Input.Keys.DOWN);
        host.key(Input.Keys.RIGHT);
        assertTrue(host.screen() instanceof StartScreen);
    }
}
