/*
 * Runs the tutorial's guided steps on top of the level. The level calls draw every frame and first
 * offers key and tap input to keyDown and touchDown, which take it while a speech is shown. step,
 * text and frame are shared state: say() sets the text and frame, advance() clears the text, and
 * draw() speaks the next step once isTaskDone reports the current step's task finished. heroDied()
 * cuts in with a revival speech and leaves step as it is.
 */
package com.jalnetor.game.screens.renderers;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.NullAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Goblin;
import com.jalnetor.game.characters.OldMage;
import com.jalnetor.game.characters.Wizard;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.gfx.PopupFrame;

/**
 * The tutorial's guide, Goberyn. He teaches by steps: each step is a speech, and most are followed
 * by a task the player must do before the next one. While he speaks, input goes to him and a tap
 * or key moves on. A fallen hero is revived, and the tutorial ends at the east exit.
 */
public class TutorialRenderer {
    /**
     * Indexed by step; after step i's speech, isTaskDone(i) decides when step i+1 is spoken. Steps
     * 0 and 4 have no task, so step 1 follows as soon as step 0 is dismissed, and step 4 is the
     * last one draw can reach.
     */
    private static final String[] steps = {
            "[Goberyn]\nWelcome, Aldarix! Let an old\nmage show you how to fight.\nYour life and mana are shown\nat the top left.",
            "[Goberyn]\nWalk with the arrow buttons or\nkeys, by swiping, or by tapping\nwhere you want to go. Now come\nand walk into me to talk.",
            "[Goberyn]\nTap any creature to see what it\nis. Now I will summon a goblin.\nWalk into it to attack it!",
            "[Goberyn]\nWell fought! Two goblins guard\nthe way east. A cross marks a\nclosed exit. It opens once all\nenemies are defeated.",
            "[Goberyn]\nThe way is open! Leave through\nthe east exit when you are\nready. Good luck, Aldarix!",
    };
    /**
     * Not part of steps, so saying it never changes step.
     */
    private static final String revived =
            "[Goberyn]\nOn your feet! I healed you this\ntime, but on your journey a\nfall means starting the level\nover.";

    private Graphics graphics;
    private World world;
    /**
     * The step being spoken, or whose task is awaited once its speech is over.
     */
    private int step;
    /**
     * What Goberyn is saying, or null while the player acts.
     */
    private String text;
    /**
     * True for a step speech and false for the revival speech; advance only summons the goblin
     * after a step speech.
     */
    private boolean isStepText;
    /**
     * Rebuilt by say() to fit each new text.
     */
    private PopupFrame frame;
    /**
     * Seconds the current speech has been shown; say() resets it and advance reads it to ignore
     * quick presses.
     */
    private float textTimer;
    /**
     * The goblin from step 2's summon, null until then. Step 2's task is done when this exact
     * object is no longer among the world's characters.
     */
    private Goblin summoned;

    public TutorialRenderer(Graphics graphics, World world) {
        this.graphics = graphics;
        this.world = world;
        // Step 0's speech is up from the start, so the first input dismisses it instead of
        // reaching the hero.
        say(steps[0], true);
    }

    private void say(String text, boolean isStepText) {
        this.text = text;
        this.isStepText = isStepText;
        textTimer = 0;
        // 20 px extra width leave room for the portrait left of the text.
        GlyphLayout layout = new GlyphLayout(graphics.getSmallFont(), text);
        // The 20 extra pixels match the 20 px shift of the text in draw, where the portrait goes.
        frame = new PopupFrame((int)layout.width + 20, (int)layout.height);
    }

    /**
     * Called inside the level's batch. Once the current task is done and every action has played,
     * the next step is spoken.
     */
    public void draw(float elapsedTime) {
        if (text == null) {
            // All four conditions must hold at once. Example: if the summoned goblin dies while an
            // attack is still playing, step 3 waits until the action ends. The pre-increment moves
            // step from 2 to 3 before steps[3] is read.
            if (step < steps.length - 1 && !world.getLevelFailed() && !world.hasOngoingActions() && isTaskDone())
                say(steps[++step], true);
            return;
        }
        // The timer only runs while a speech is shown.
        textTimer += elapsedTime;
        frame.draw(graphics);
        // The text starts inside the frame's padding. The portrait is drawn with its corner 16 px
        // below y, and the text 20 px to its right.
        int x = frame.xpos + frame.xpadding;
        int y = frame.ypos - frame.ypadding;
        graphics.getBatch().draw(Images.instance.oldMage, x, y - 16);
        graphics.getSmallFont().draw(graphics.getBatch(), text, x + 20, y);
    }

    private boolean isTaskDone() {
        // Step 1 waits on world.talk, step 2 waits for the summoned goblin to leave the character
        // list, and step 3 waits for world.levelWon; steps 0 and 4 fall through to true.
        switch (step) {
            case 1: return world.talk;
            case 2: return !world.GetCharacters().contains(summoned);
            case 3: return world.levelWon;
            default: return true;
        }
    }

    /**
     * Ends the speech; after step 2's speech Goberyn summons the goblin for its task. As in the
     * cutscenes, a press within 0.1 s of the speech appearing is ignored.
     */
    private void advance() {
        // An ignored press still returns true from keyDown or touchDown, so it does not reach the
        // hero either.
        if (textTimer < 0.1f)
            return;
        text = null;
        // Only step 2's own speech summons: dismissing the revival speech while step is 2 does not
        // summon a second goblin. An OldMage must be among the characters, since findOldMage
        // returns null otherwise.
        if (isStepText && step == 2)
            summoned = findOldMage().summonGoblin();
    }

    private OldMage findOldMage() {
        // The first match wins, so if there are several OldMages the earliest in the list is used.
        for (Character c : world.GetCharacters())
            if (c instanceof OldMage)
                return (OldMage) c;
        return null;
    }

    /**
     * Returns true when the key went to the guide.
     */
    public boolean keyDown() {
        // The key itself is not read: any key advances the speech, just as any tap position does
        // in touchDown.
        if (text == null)
            return false;
        advance();
        return true;
    }

    /**
     * Returns true when the tap went to the guide.
     */
    public boolean touchDown(int x, int y) {
        if (text == null)
            return false;
        advance();
        return true;
    }

    /**
     * A tap after the hero fell: the level is no longer failed, the hero gets full life and mana
     * and stands up, and Goberyn says so. The current task goes on afterwards.
     */
    public void heroDied() {
        // The level is unfailed first, so draw's getLevelFailed check no longer holds the next
        // step back. The hero's action is replaced with a NullAction, which drops whatever he was
        // doing when he fell.
        world.unfailLevel();
        Wizard hero = world.GetHero();
        hero.rest();
        hero.currentAction = new NullAction(hero);
        say(revived, false);
    }

    public boolean isBlocking() {
        // Same test as keyDown and touchDown: true exactly while a speech is up.
        return text != null;
    }
}
