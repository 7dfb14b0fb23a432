/*
 * Runs one level of play: each frame it advances the World, draws the 12x12 tile grid, characters,
 * projectiles and spell effects, and then the HUD, spell buttons and popups on top. Keyboard, tap,
 * long-press and fling input become hero moves, spell casts or info screens, but only when it is
 * the player's turn, no world actions are ongoing and no shrine popup is open; each accepted move
 * or cast ends the player turn. logic() handles map exits, restarts from the world's save state
 * and the win sequence, while getDelegatedScreen() hands control to whichever child screen is
 * still running. init() is rerun after every world or map change so the buttons and per-level
 * screens match the current world.
 */
package com.jalnetor.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.game.Settings;
import com.jalnetor.game.SoundFx;
import com.jalnetor.game.World;
import com.jalnetor.game.actions.FireballAction;
import com.jalnetor.game.actions.LightningAction;
import com.jalnetor.game.actions.OrbOfLightningAction;
import com.jalnetor.game.actions.SunrayAction;
import com.jalnetor.game.actions.TeleportAction;
import com.jalnetor.game.characters.Character;
import com.jalnetor.game.characters.Scroll;
import com.jalnetor.game.effects.AuraEffect;
import com.jalnetor.game.effects.Explosion;
import com.jalnetor.game.effects.ObliterateEffect;
import com.jalnetor.game.effects.SignDamage;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.ImageButton;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.gfx.SpellButton;
import com.jalnetor.game.gfx.TextPopup;
import com.jalnetor.game.projectiles.Flame;
import com.jalnetor.game.projectiles.Projectile;
import com.jalnetor.game.projectiles.Shuriken;
import com.jalnetor.game.projectiles.Spark;
import com.jalnetor.game.screens.renderers.FailRenderer;
import com.jalnetor.game.screens.renderers.PlusOneRenderer;
import com.jalnetor.game.screens.renderers.TutorialRenderer;
import com.jalnetor.game.spells.Aura;
import com.jalnetor.game.spells.BloodMana;
import com.jalnetor.game.spells.Confuse;
import com.jalnetor.game.spells.Fireball;
import com.jalnetor.game.spells.IceWall;
import com.jalnetor.game.spells.InnerSight;
import com.jalnetor.game.spells.Lifesteal;
import com.jalnetor.game.spells.Lightning;
import com.jalnetor.game.spells.Obliterate;
import com.jalnetor.game.spells.OrbOfLightning;
import com.jalnetor.game.spells.Repulsion;
import com.jalnetor.game.spells.Sign;
import com.jalnetor.game.spells.Spell;
import com.jalnetor.game.spells.Sunray;
import com.jalnetor.game.spells.Swiftness;
import com.jalnetor.game.spells.Teleport;
import com.jalnetor.game.spells.Vine;
import com.jalnetor.game.spells.Vortex;
import com.jalnetor.game.spells.WallOfFire;
import com.jalnetor.game.spells.Wind;
import com.jalnetor.game.tiles.Direction;
import com.jalnetor.game.tiles.TilePosition;
import com.jalnetor.game.tiles.Vector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Screen for an active level; render() both updates the world and draws it, while logic() only
 * decides transitions between maps, restarts and the end of the game.
 */
public class LevelScreen extends Screen {

    /**
     * Not final: it is replaced by a new World built from the save state on a restart, so hold no
     * long-lived reference to it elsewhere in this class.
     */
    World world;

    /**
     * Most recent spell or character info screen; getDelegatedScreen() shows it until it reports
     * completion, and a newer one simply replaces it.
     */
    PopupScreen infoScreen;
    /**
     * Set when the menu button or BACK is pressed; logic() reads isRestart() from it and
     * getIsCompleted() reads isExit() from it.
     */
    private MenuScreen menuScreen;
    private Screen levelNameScreen;
    private Screen cutScene;
    private Screen levelWonCutscene;
    /**
     * Stops the victory sound from replaying on every frame of the level-won popup; init() resets
     * it for each map.
     */
    private boolean playedLevelWon;
    private Screen theEndScreen;

    private TextPopup dieTextPopup;
    private TextPopup levelCompletePopup;
    private FailRenderer failRenderer;

    private PlusOneRenderer manaGainRenderer;
    private PlusOneRenderer lifeGainRenderer;

    private ImageButton upButton, downButton, rightButton, leftButton, menuButton;
    private List<SpellButton> spellButtons = new ArrayList<>();

    /**
     * Spell waiting for a target tile after its button was tapped; null when no spell is armed,
     * and cleared after any move or cast.
     */
    private Spell targetingSpell;
    /**
     * Seconds of play time, wrapped to stay below 1000; every frame-flip animation reads it with a
     * modulo.
     */
    private float timer = 0;
    /**
     * Seconds the "Victory!" popup stays up; render() counts it down only while the popup is
     * shown.
     */
    private float levelWonTimer = 0;

    /**
     * Icons of consumed items flying towards their HUD slot, created from world.consumed in
     * render().
     */
    private List<PotionSwoosh> potionSwooshes = new ArrayList<>();
    private TutorialRenderer tutorialRenderer;

    /**
     * Open shrine dialog; while it exists, world updates are paused (until it completes), swooshes
     * freeze and all game input is routed to it or ignored.
     */
    private ShrinePopup shrinePopup;

    /**
     * isTutorial decides whether a TutorialRenderer is created, and a non-null tutorialRenderer
     * changes how victory, death and input are handled throughout this class.
     */
    public LevelScreen(Graphics graphics, World world, boolean isTutorial) {
        super(graphics);
        this.world = world;

        // Fixed on-screen positions for the direction pad and menu button; touchDown() tests taps
        // against these regions.
        upButton = new ImageButton(Images.instance.btnup, 16, 40);
        downButton = new ImageButton(Images.instance.btndown, 16, 8);
        rightButton = new ImageButton(Images.instance.btnright, 32, 24);
        leftButton = new ImageButton(Images.instance.btnleft, 0, 24);
        menuButton = new ImageButton(Images.instance.btnMenu, 272, 154);

        dieTextPopup = new TextPopup("You have perished.", graphics);
        levelCompletePopup = new TextPopup("Victory!", graphics);

        if (isTutorial) tutorialRenderer = new TutorialRenderer(graphics, world);

        // init() is needed here as well as after each map change because it builds the spell
        // buttons and the per-level screens.
        init();
    }

    /**
     * Rebuilds every hero-bound spell button and the per-map screens; it must run after the world
     * or its current map changes, otherwise the buttons and cutscenes would still refer to the old
     * map.
     */
    private void init() {
        // Cleared first because init() runs again on every map change and restart; without it the
        // buttons would be added twice.
        spellButtons.clear();
        // Buttons form a three-column grid at x 240, 256 and 272 with 16-pixel rows starting at y
        // 0; the button with the matching spell is also where scroll swooshes fly to.
        spellButtons.add(new SpellButton(Images.instance.fireball, 240, 0, Fireball.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.portal, 256, 0, Teleport.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.orb1, 272, 0, OrbOfLightning.instance, world.GetHero()));

        spellButtons.add(new SpellButton(Images.instance.lifesteal, 240, 16, Lifesteal.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.vine, 256, 16, Vine.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.lightning, 272, 16, Lightning.instance, world.GetHero()));

        spellButtons.add(new SpellButton(Images.instance.bloodmana, 240, 32, BloodMana.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.sunray, 256, 32, Sunray.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.wind, 272, 32, Wind.instance, world.GetHero()));

        spellButtons.add(new SpellButton(Images.instance.walloffire, 240, 48, WallOfFire.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.innersight, 256, 48, InnerSight.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.lifesteal1, 272, 48, Vortex.instance, world.GetHero()));

        spellButtons.add(new SpellButton(Images.instance.icewallicon, 240, 64, IceWall.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.sign, 256, 64, Sign.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.aura, 272, 64, Aura.instance, world.GetHero()));

        spellButtons.add(new SpellButton(Images.instance.confuse, 240, 80, Confuse.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.repulsion, 256, 80, Repulsion.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.timeshift, 272, 80, Swiftness.instance, world.GetHero()));
        spellButtons.add(new SpellButton(Images.instance.obliterate1, 240, 96, Obliterate.instance, world.GetHero()));

        // Arms the two-second victory popup only when the level is not already won, so entering a
        // map that is already won skips it.
        if (!world.levelWon)
            levelWonTimer = 2;

        levelNameScreen = new LevelNameScreen(graphics, world);
        cutScene = world.getCutScene(graphics);
        // May be null; in that case logic() never advances past the level-won state and
        // getDelegatedScreen() never delegates to it.
        levelWonCutscene = world.getCurrentMap().getLevelWonCutscene(graphics);

        // Swooshes belong to the previous map's tile coordinates, so they are dropped along with
        // the level-won sound flag.
        potionSwooshes.clear();
        playedLevelWon = false;
    }


    /**
     * Called separately from render(); decides which map or screen comes next, but does not update
     * the world itself.
     */
    @Override
    public void logic() {

        // A tutorial finishes as soon as the game is won; any other mode builds its end screen
        // once, guarded by the null check.
        if (world.isGameWon()) {
            if (tutorialRenderer != null) {
                isCompleted = true;
                return;
            } else if (theEndScreen == null) {
                theEndScreen = world.gameMode.getEndScreen(graphics);
            }
        }

        // Restart from the menu: a fresh World is built from the saved state in the same game
        // mode, the tutorial renderer is rebuilt so it points at the new world, and cutScene is
        // nulled after init() so the opening cutscene is not replayed.
        if (menuScreen != null && menuScreen.isRestart()) {
            menuScreen = null;
            var savedState = world.getSaveState();
            world = new World(savedState, world.gameMode);
            if (tutorialRenderer != null)
                tutorialRenderer = new TutorialRenderer(graphics, world);
            init();
            cutScene = null;
        }

        // Once the end screen exists, only its completion matters and the map logic below is
        // skipped.
        if (theEndScreen != null)
        {
            if (theEndScreen.getIsCompleted())
                isCompleted = true;
        }
        else
        {
            // A non-null exit means the hero left the map; switching to it and rerunning init()
            // gives the new map fresh buttons, level-name screen and cutscenes.
            if (world.getExit() != null)
            {
                world.setNextMap(world.getExit());
                init();
            }

            // The win sequence waits until all world actions finish, then for the victory popup
            // timer to run out, then for the level-won cutscene to complete, before moving to the
            // won transition or, on the final map, to the end screen.
            if (world.levelWon && !world.hasOngoingActions())
            {
                if (!showLevelWonPopup())
                {
                    if (levelWonCutscene != null && levelWonCutscene.getIsCompleted())
                    {
                        if (world.getCurrentMap().getWonTransistion() != null)
                        {
                            world.setNextMap(world.getCurrentMap().getWonTransistion());
                            init();
                        }
                        else if (world.worldMap.isFinalMap(world.getCurrentMap()))
                        {
                            theEndScreen = world.gameMode.getEndScreen(graphics);
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates and draws one frame in layers: tiles, signs and ice walls, characters with their
     * status overlays, projectiles and spell effects, target highlights, HUD, swooshes and popups
     * last so they sit on top.
     */
    @Override
    public void render() {

        // Wrapping by 1000 keeps float precision; 1000 is a whole multiple of the 0.2, 0.4 and 1
        // second periods used below, so the animations barely jump at the wrap.
        timer += Gdx.graphics.getDeltaTime();
        if (timer >= 1000)
            timer -= 1000;

        graphics.beginBatch();

        // The world is frozen while a shrine popup is open, so actions and enemies do not advance
        // behind it.
        if (shrinePopup == null || shrinePopup.isCompleted)
            world.Update(Gdx.graphics.getDeltaTime());

        // A newly learned spell opens its info screen once (the notification is cleared), except
        // in survival mode where it is just discarded without a screen.
        if (world.learnNotification != null && !world.gameMode.getIsSurvival())
        {
            infoScreen = new SpellInfoScreen(graphics, world.learnNotification, getSpellImage(world.learnNotification), false, world);
            world.learnNotification = null;
        }

        // The flag is consumed immediately so one failure yields one FailRenderer, placed over the
        // hero's current drawn position.
        if (world.notifyFail)
        {
            world.notifyFail = false;
            failRenderer = new FailRenderer(getTileDrawX(world.GetHero().getX()), getTileDrawY(world.GetHero().getY()));
        }
        if (failRenderer != null)
        {
            failRenderer.update(Gdx.graphics.getDeltaTime());
            if (failRenderer.isComplete())
                failRenderer = null;
        }

        // Only one +1 marker per stat is shown at a time; each start decrements the pending count,
        // so three pending mana gains play as three markers one after another.
        if (world.notifyManaGain > 0 && manaGainRenderer == null)
        {
            manaGainRenderer = new PlusOneRenderer(2, 106);
            world.notifyManaGain--;
        }
        if (world.notifyLifeGain > 0 && lifeGainRenderer == null)
        {
            lifeGainRenderer = new PlusOneRenderer(2, 136);
            world.notifyLifeGain--;
        }
        if (manaGainRenderer != null)
        {
            manaGainRenderer.update(Gdx.graphics.getDeltaTime());
            if (manaGainRenderer.isComplete())
                manaGainRenderer = null;
        }
        if (lifeGainRenderer != null)
        {
            lifeGainRenderer.update(Gdx.graphics.getDeltaTime());
            if (lifeGainRenderer.isComplete())
                lifeGainRenderer = null;
        }

        // Seeded with the map number so each tile gets the same variant index every frame and tile
        // images do not flicker between frames.
        Random rnd = new Random(world.getCurrentMap().no);

        for (int y = 0; y < 12; y++) {
            for (int x = 0; x < 12; x++) {

                // Drawn for every tile, known or not, so each position keeps the same index
                // regardless of how much of the map has been discovered.
                int randomIndex = rnd.nextInt(31);

                // Known tiles show their real image; tiles marked obliterated are swapped to a
                // plain floor texture chosen by getObliteratedTexture().
                if (world.isKnown(x, y)) {

                    char s = world.getMapSymbol(x, y);
                    Texture t = Images.instance.getMapImage(s, world.getCurrentMap().kind, x, y, randomIndex);
                    if (world.isObliterated(x, y))
                        t = getObliteratedTexture(s);
                    graphics.getBatch().draw(t, getTileDrawX(x), getTileDrawY(y));

                    if (world.isClosedExit(x, y))
                        graphics.getBatch().draw(Images.instance.cross, getTileDrawX(x), getTileDrawY(y));

                    // Unseen tiles get a dimmed overlay, except a roof tile whose tile below is
                    // visible; y < 11 keeps y + 1 inside the 12-row grid.
                    if (!world.isVisible(x, y) && !(isRoof(x, y) && y < 11 && world.isVisible(x, y + 1)))
                        graphics.getBatch().draw(Images.instance.getDimmed(s), getTileDrawX(x), getTileDrawY(y));
                }
                else if (isRoof(x, y) && y < 11 && world.isKnown(x, y + 1))
                {
                    Texture t = Images.instance.getMapImage(world.getMapSymbol(x, y), world.getCurrentMap().kind, x, y, randomIndex);
                    graphics.getBatch().draw(t, getTileDrawX(x), getTileDrawY(y));

                    if (!world.isVisible(x, y) && !world.isVisible(x, y+1))
                        graphics.getBatch().draw(Images.instance.dimmedwall, getTileDrawX(x), getTileDrawY(y));
                }
                else
                {
                    graphics.getBatch().draw(Images.instance.black, getTileDrawX(x), getTileDrawY(y));
                }
            }
        }

        // Signs and ice walls are hidden on tiles out of sight unless seeHidden is active; an ice
        // wall with zero turns left uses the breaking image.
        for (TilePosition p : world.signs)
        {
            if (!world.isVisible(p.GetX(), p.GetY()) && !world.getSeeHidden())
                continue;
            graphics.getBatch().draw(Images.instance.sign, getTileDrawX(p.GetX()), getTileDrawY(p.GetY()) - 2);
        }

        for (var w : world.icewalls)
        {
            if (!world.isVisible(w.getTile().GetX(), w.getTile().GetY()) && !world.getSeeHidden())
                continue;
            graphics.getBatch().draw(w.turns == 0 ? Images.instance.icewallbreaks : Images.instance.icewall, getTileDrawX(w.getTile().GetX()), getTileDrawY(w.getTile().GetY()));
        }

        // Sorted on a copy so the world's own character list order is untouched; ZComparer decides
        // the draw order, later entries drawing over earlier ones.
        Comparator<Character> zcomparer = new ZComparer();
        ArrayList<Character> charactersSortedByZ = new ArrayList<>(world.GetCharacters());
        Collections.sort(charactersSortedByZ, zcomparer);

        for (Character o : charactersSortedByZ) {

            // Characters on dark tiles or invisible ones are skipped unless seeHidden is active;
            // getX()/getY() give the animated position while GetTileX()/GetTileY() give the tile,
            // so overlays stay on the tile.
            if ((world.isDark(o.GetTileX(), o.GetTileY()) || o.isInvisible()) && !world.getSeeHidden())
                continue;

            Texture t = Images.instance.GetImage(o);
            drawCharacterAtTile(t, o.getX(), o.getY(), o.getIsFacingLeft());

            if (o.isVined())
                drawCharacterAtTile(Images.instance.vine, o.GetTileX(), o.GetTileY(), false);

            // During a teleport, each of the two portals is drawn only while the action reports it
            // open, one at the caster and one at the target tile.
            if (o.currentAction instanceof TeleportAction && o.currentAction.isOngoing())
            {
                TeleportAction ta = (TeleportAction)o.currentAction;
                if (ta.getPortal1Open())
                    graphics.getBatch().draw(Images.instance.portal, getTileDrawX(o.GetTileX()), getTileDrawY(o.getY()) + 2);
                if (ta.getPortal2Open())
                    graphics.getBatch().draw(Images.instance.portal, getTileDrawX(ta.getTargetTile().GetX()), getTileDrawY(ta.getTargetTile().GetY()) + 2);
            }

            if (o.currentAction instanceof OrbOfLightningAction && o.currentAction.isOngoing())
            {
                OrbOfLightningAction oa = (OrbOfLightningAction)o.currentAction;
                // timer % 0.4 < 0.2 alternates the two frames every 0.2 seconds; the same pattern
                // drives the other two-frame effects below.
                Texture img = timer % 0.4 < 0.2 ? Images.instance.orb1 : Images.instance.orb2;
                graphics.getBatch().draw(img, getTileDrawX(oa.getX()), getTileDrawY(oa.getY()) + 2);
            }

            // The confused marker circles the tile with radius 0.2 tiles at 6 radians per second;
            // a value of exactly 1 shows no marker.
            if (o.confused > 1)
            {
                float xOffset = (float)Math.sin(timer * 6) * 0.2f;
                float yOffset = (float)Math.cos(timer * 6) * 0.2f;
                drawCharacterAtTile(Images.instance.confused, o.GetTileX() + xOffset, o.GetTileY() + yOffset, false);
            }

            // yOffset sweeps 0 to 2 each second but the aura is drawn only while it is below 0.6,
            // i.e. during the first 0.3 seconds of each second, rising from 0.2 to 0.8 tiles above
            // the character.
            if (o.flee > 0 && !world.hasOngoingActions())
            {
                float xOffset = 0;
                float yOffset = (timer % 1) * 2;
                if (yOffset < 0.6)
                    drawCharacterAtTile(Images.instance.aura, o.GetTileX() + xOffset, o.GetTileY() - 0.2f - yOffset, false);
            }

            // showHealth 2 always shows enemy hitpoints, 1 shows them only when below maximum, and
            // any other value hides them; the number sits 11 pixels right of the sprite's left
            // edge.
            if (o.isEnemy() && o.hitpoints > 0 && (Settings.instance.showHealth == 2 || (Settings.instance.showHealth == 1 && o.hitpoints != o.getMaxLife())))
                graphics.getBatch().draw(Images.instance.getNumber(o.hitpoints), getTileDrawX(o.getX()) + 16 - 5, getTileDrawY(o.getY())- 1);
        }

        if (failRenderer != null) failRenderer.draw(graphics);

        for (Projectile f : world.getProjectiles()) {
            float x = getTileDrawX(f.getX());
            float y = getTileDrawY(f.getY()) + 2;
            boolean flip = f.getIsMovingLeft();
            Texture img;
            if (f instanceof Flame)
            {
                img = timer % 0.4 < 0.2 ? Images.instance.flame1 : Images.instance.flame2;
            }
            else if (f instanceof Shuriken)
            {
                img = timer % 0.2 < 0.1 ? Images.instance.shuriken1 : Images.instance.shuriken2;
            }
            else if (f instanceof Spark)
            {
                img = timer % 0.4 < 0.2 ? Images.instance.spark1 : Images.instance.spark2;
            }
            else
            {
                img = timer % 0.4 < 0.2 ? Images.instance.lifesteal1 : Images.instance.lifesteal2;
            }
            // A negative width draws the sprite mirrored, so starting at x + 16 makes a
            // left-moving projectile occupy the same 16 pixels flipped.
            graphics.getBatch().draw(img, flip ? x + 16 : x, y, flip ? -16 : 16, 16);
        }

        for (Explosion explosion : world.getExplosions()) {
            TilePosition pos = explosion.getTile();
            Texture img = timer % 0.2 < 0.1 ? Images.instance.fireball1 : Images.instance.fireball2;
            graphics.getBatch().draw(img, getTileDrawX(pos.GetX()), getTileDrawY(pos.GetY()));
        }

        // Previews the fireball blast on the 3x3 block around the target, skipping walls and
        // keeping only tiles whose TilePosition.distance from the centre is below 2.
        for (Character caster : world.GetCharacters())
        if (caster.currentAction instanceof FireballAction && caster.currentAction.isOngoing())
        {
            TilePosition centerpos = ((FireballAction) caster.currentAction).getTargetPos();
            for (int x = -1; x <= 1; x++)
                for (int y = -1; y <= 1; y++) {
                    TilePosition pos = centerpos.add(x, y);
                    if (!world.IsWall(pos) && centerpos.distance(pos) < 2)
                    {
                        Texture img = timer % 0.2 < 0.1 ? Images.instance.fireball1 : Images.instance.fireball2;
                        graphics.getBatch().draw(img, getTileDrawX(pos.GetX()), getTileDrawY(pos.GetY()));
                    }
                }
        }

        // Eight sign-damage sprites spaced 45 degrees apart spin outward as the effect progresses:
        // at p = 0.5 the ring is rotated by 2.5 radians and has a radius of 0.75 tiles.
        for (SignDamage s : world.getSignDamages()) {
            double radiansPerImg = Math.PI / 4;
            float p = s.getPercent();
            for (int i = 0; i < 8; i++)
            {
                double angle = (radiansPerImg * i) + 5 * p;
                float xOffset = (float)Math.sin(angle) * 1.5f * p;
                float yOffset = (float)Math.cos(angle) * 1.5f * p;
                graphics.getBatch().draw(
                        Images.instance.signdmg,
                        getTileDrawX(s.getTile().GetX() + xOffset),
                        getTileDrawY(s.getTile().GetY() + yOffset) + 2);
            }
        }

        for (AuraEffect a : world.getAuraEffects()) {
            if (!world.isVisible(a.getTarget().GetTileX(), a.getTarget().GetTileY()) && !world.getSeeHidden())
                continue;
            // The aura rises 40 pixels per unit of the effect's timer above its target.
            graphics.getBatch().draw(
                    Images.instance.aura,
                    getTileDrawX(a.getTarget().getX()),
                    getTileDrawY(a.getTarget().getY()) + a.timer * 40);
        }

        for (ObliterateEffect o : world.getObliterateEffects()) {
            Texture img = timer % 0.2 < 0.1 ? Images.instance.obliterate1 : Images.instance.obliterate2;
            graphics.getBatch().draw(img, getTileDrawX(o.pos.GetX()), getTileDrawY(o.pos.GetY()));
        }

        // Lightning and sunray are drawn only for the hero's own action; other casters' actions of
        // these kinds are not shown.
        if (world.GetHero().currentAction instanceof LightningAction && world.GetHero().currentAction.isOngoing())
        {
            for (var pos : ((LightningAction)world.GetHero().currentAction).getTargets())
            {
                Texture t = timer % 0.2 < 0.1 ? Images.instance.lightning : Images.instance.lightning2;
                graphics.getBatch().draw(t, getTileDrawX(pos.GetX()), getTileDrawY(pos.GetY()) + 2);
            }
        }

        if (world.GetHero().currentAction instanceof SunrayAction && world.GetHero().currentAction.isOngoing())
        {
            Direction d = ((SunrayAction)world.GetHero().currentAction).getDirection();
            TilePosition pos = world.GetHero().GetTile().Step(d);
            Texture img = d.isHorizontal() ? Images.instance.sunrayhoriz : Images.instance.sunrayverical;
            // The beam is drawn tile by tile from the tile next to the hero until it leaves the
            // playable area or hits a wall.
            while (pos.isInPlayableArea() && !world.IsWall(pos))
            {
                graphics.getBatch().draw(img, getTileDrawX(pos.GetX()), getTileDrawY(pos.GetY()) + 2);
                pos = pos.Step(d);
            }
        }

        // Every grid tile the armed spell can target blinks between two highlight images, swapping
        // every half second.
        if (targetingSpell != null)
        {
            for (int x = 0; x < 12; x++)
                for (int y = 0; y < 12; y++) {
                    if (targetingSpell.canTarget(new TilePosition(x,y), world))
                    {
                        if (timer % 1 < 0.5)
                            graphics.getBatch().draw(Images.instance.targetable2, getTileDrawX(x), getTileDrawY(y));
                        else
                            graphics.getBatch().draw(Images.instance.targetable1, getTileDrawX(x), getTileDrawY(y));
                    }
                }
        }

        // ui

        graphics.getBatch().draw(Images.instance.life, 2, 149);
        // Hitpoints and mana are printed as current/maximum next to their icons; the +1 markers
        // are placed near these rows.
        graphics.getSmallFont().draw(graphics.getBatch(), world.GetHero().getHitpoints() + "/" + world.GetHero().getMaxLife(), 5, 150);

        graphics.getBatch().draw(Images.instance.mana, 2, 119);
        graphics.getSmallFont().draw(graphics.getBatch(), world.GetHero().getMana() + "/" + world.GetHero().getMaxMana(), 5, 120);

        if (manaGainRenderer != null) manaGainRenderer.draw(graphics);
        if (lifeGainRenderer != null) lifeGainRenderer.draw(graphics);

        // Status counters (curse, lifesteal, bloodmana, seeHidden) appear only while positive,
        // each as an icon with its remaining count.
        if (world.GetHero().isCursed())
        {
            graphics.getBatch().draw(Images.instance.mummy, 2, 90);
            graphics.getBatch().draw(Images.instance.getNumber(world.GetHero().cursed), 13, 89);
        }
        if (world.GetHero().lifesteal > 0)
        {
            graphics.getBatch().draw(Images.instance.lifesteal, 18, 90);
            graphics.getBatch().draw(Images.instance.getNumber(world.GetHero().lifesteal), 29, 89);
        }
        if (world.GetHero().bloodmana > 0)
        {
            graphics.getBatch().draw(Images.instance.bloodmana, 34, 90);
            graphics.getBatch().draw(Images.instance.getNumber(world.GetHero().bloodmana), 45, 89);
        }
        if (world.seeHidden > 0)
        {
            graphics.getBatch().draw(Images.instance.innersight, 2, 74);
            graphics.getBatch().draw(Images.instance.getNumber(world.seeHidden), 13, 73);
        }

        for (SpellButton btn : spellButtons)
        {
            // The button of the armed spell is drawn as selected; selection is recomputed every
            // frame from targetingSpell.
            btn.setSelected(targetingSpell == btn.getSpell());
            btn.draw(graphics);
        }
        upButton.draw(graphics);
        downButton.draw(graphics);
        rightButton.draw(graphics);
        leftButton.draw(graphics);
        menuButton.draw(graphics);

        // Drains world.consumed front first; potions fly to the default tile (1, 3), while a
        // scroll flies to the tile of the button whose spell matches its own.
        while (!world.consumed.isEmpty())
        {
            var c = world.consumed.get(0);
            TilePosition target = new TilePosition(1, 3);
            if (c instanceof Scroll)
            {
                var scroll = (Scroll)c;
                for (SpellButton b : spellButtons) {
                    if (b.getSpell() == scroll.getSpell()) {
                        target = b.getTilePosition();
                    }
                }
            }
            potionSwooshes.add(new PotionSwoosh(c, target));
            world.consumed.remove(0);
        }

        // Iterates a copy so finished swooshes can be removed in the loop; while a shrine popup
        // exists they are neither updated nor drawn.
        if (shrinePopup == null)
            for (PotionSwoosh p : new ArrayList<>(potionSwooshes))
            {
                p.update(Gdx.graphics.getDeltaTime());
                if (p.isCompleted())
                    potionSwooshes.remove(p);
                else
                    graphics.getBatch().draw(p.isLife ? Images.instance.lifepotion : p.isScroll ? Images.instance.scroll : Images.instance.manapotion, getTileDrawX(p.getX()), getTileDrawY(p.getY()) + 2);
            }

        // The victory sound plays once per map, and the popup counts levelWonTimer down so logic()
        // can continue the win sequence when it reaches zero.
        if (showLevelWonPopup())
        {
            if (!playedLevelWon)
            {
                SoundFx.victory();
                playedLevelWon = true;
            }
            levelCompletePopup.draw();
            levelWonTimer -= Gdx.graphics.getDeltaTime();
        }
        if (world.getLevelFailed())
            dieTextPopup.draw();

        if (tutorialRenderer != null)
            tutorialRenderer.draw(Gdx.graphics.getDeltaTime());

        // The shrine flag is consumed here so only one popup is created per visit; the popup is
        // dropped as soon as it reports completion.
        if (world.isAtShrine)
        {
            shrinePopup = new ShrinePopup("Shrine", graphics, world, this);
            world.isAtShrine = false;
        }

        if (shrinePopup != null)
        {
            shrinePopup.draw(graphics);
            if (shrinePopup.isCompleted)
                shrinePopup = null;
        }

        graphics.getBatch().end();
    }

    /**
     * True only during the countdown after a win outside the tutorial; logic() and
     * getDelegatedScreen() both wait for it to turn false.
     */
    private boolean showLevelWonPopup()
    {
        return world.levelWon && tutorialRenderer == null && levelWonTimer > 0;
    }

    /**
     * Map symbols that this screen treats as roof tiles for the visibility and dimming rules in
     * render().
     */
    private boolean isRoof(int x, int y) {
        switch (world.getMapSymbol(x, y))
        {
            case '3':
            case '4':
            case 'r':
            case 's':
                return true;
            default:
                return false;
        }
    }

    /**
     * Obliterated tiles whose symbol is one of the listed ones show forest floor; every other
     * symbol shows plain floor.
     */
    private Texture getObliteratedTexture(char s) {
        switch (s)
        {
            case 'T':
            case 'O':
            case 'B':
            case 'f':
            case '*':
                return Images.instance.forestfloor;
            default:
                return Images.instance.floor;
        }
    }

    /**
     * Matches by spell class rather than instance; returns null when no button has that spell.
     */
    private Texture getSpellImage(Spell spell) {
        for (SpellButton btn : spellButtons)
        {
            if (btn.getSpell().getClass() == spell.getClass()) return btn.image;
        }
        return null;
    }

    /**
     * Converts pixel coordinates into a grid tile: x is shifted by the map offset and divided by
     * the 16-pixel tile width, while y is inverted against the screen height so rows count
     * downward; integer division truncates, so results outside the grid are possible and callers
     * check isInMap().
     */
    private TilePosition GetTilePosition(int pixelX, int pixelY) {
        int x = (pixelX - mapOffsetX) / 16;
        int y = (Graphics.HEIGHT - pixelY - 2) / tileHeight;
        return new TilePosition(x, y);
    }

    /**
     * Arrow keys move the hero and BACK opens the menu; input is dropped while a shrine popup is
     * open, the tutorial consumes the key, actions are running, it is not the player's turn or the
     * level has failed.
     */
    @Override
    public boolean keyDown(int keycode) {

        if (shrinePopup != null || (tutorialRenderer != null && tutorialRenderer.keyDown()))
            return false;

        if (world.hasOngoingActions() || !world.isPlayerTurn() || world.getLevelFailed())
            return false;

        Character hero = world.GetHero();
        if (hero == null)
            return false;

        if (keycode == Input.Keys.LEFT) move(Direction.Left);
        if (keycode == Input.Keys.RIGHT) move(Direction.Right);
        if (keycode == Input.Keys.UP) move(Direction.Up);
        if (keycode == Input.Keys.DOWN) move(Direction.Down);

        if (keycode == Input.Keys.BACK)
            menuScreen = new MenuScreen(graphics, !world.gameMode.getIsSurvival(), true);

        return false;
    }

    /**
     * Taps are checked in priority order: shrine popup, tutorial, failed-level handling, spell
     * buttons, direction pad, menu, then the map itself for targeting, character info or
     * click-to-move.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        if (shrinePopup != null)
        {
            shrinePopup.touchDown(screenX, screenY);
            if (shrinePopup.isCompleted)
                shrinePopup = null;
            return false;
        }

        if (tutorialRenderer != null && tutorialRenderer.touchDown(screenX, screenY))
            return false;

        // After death, survival mode ends the screen, the tutorial is told the hero died, and
        // otherwise the level restarts from its save state without replaying the opening cutscene.
        if (world.getLevelFailed())
        {
            // Game over, a tap ends the run or restarts the level
            if (world.gameMode.getIsSurvival())
                isCompleted = true;
            else if (tutorialRenderer != null)
                tutorialRenderer.heroDied();
            else {
                var savedState = world.getSaveState();
                world = new World(savedState, world.gameMode);
                init();
                cutScene = null;
            }

            return false;
        }

        if (world.hasOngoingActions() || !world.isPlayerTurn())
            return false;

        for (SpellButton btn : spellButtons)
        {
            if (btn.isEnabled() && btn.isInRegion(screenX, screenY)) {

                // Untargeted spells are cast on the hero's tile and end the turn at once; a
                // targeted spell's button arms it, and tapping the armed button again disarms it.
                if (!btn.getSpell().requiresTarget()) {
                    targetingSpell = null;
                    btn.getSpell().perform(world.GetHero().GetTile(), world);
                    world.endPlayerTurn();
                }
                else if (targetingSpell == btn.getSpell())
                    targetingSpell = null;
                else
                    targetingSpell = btn.getSpell();

                return false;
            }
        }

        if (upButton.isInRegion(screenX, screenY))
        {
            move(Direction.Up);
            return false;
        }
        if (downButton.isInRegion(screenX, screenY))
        {
            move(Direction.Down);
            return false;
        }
        if (rightButton.isInRegion(screenX, screenY))
        {
            move(Direction.Right);
            return false;
        }
        if (leftButton.isInRegion(screenX, screenY))
        {
            move(Direction.Left);
            return false;
        }
        if (menuButton.isInRegion(screenX, screenY))
        {
            menuScreen = new MenuScreen(graphics, !world.gameMode.getIsSurvival(), true);
            return false;
        }

        TilePosition pos = GetTilePosition(screenX, screenY);

        // While a spell is armed, any map tap is spent on it: a valid target casts and ends the
        // turn, an invalid one is ignored and keeps the spell armed.
        if (targetingSpell != null)
        {
            if (targetingSpell.canTarget(pos, world))
            {
                targetingSpell.perform(pos, world);
                targetingSpell = null;
                world.endPlayerTurn();
            }

            return false;
        }

        Character tappedChar = world.GetCharacterAt(pos);

        if (tappedChar != null)
        {
            // Character info opens only for characters the player could see, or for any character
            // while seeHidden is active.
            if (world.getSeeHidden() || (!world.isDark(pos) && !tappedChar.isInvisible()))
            {
                infoScreen = new CharInfoScreen(graphics, tappedChar);
                return false;
            }
        }

        if (Settings.instance.clickToMove)
        {
            if (pos.isInMap()) {

                // Click-to-move steps one tile along the longer axis towards the tap; a tap on an
                // exact diagonal, or on the hero's own tile, has equal distances and does nothing.
                Vector v = new Vector(world.GetHero().GetTile(), pos);
                if (v.xdist != v.ydist) {
                    move(v.longDirection);
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * The turn ends only when the hero action reports success, and any armed spell is disarmed at
     * that point.
     */
    private void move(Direction direction) {
        if (world.GetHero().heroDirectionAction(direction))
        {
            targetingSpell = null;
            world.endPlayerTurn();
        }
    }

    @Override
    public boolean getIsCompleted() {
        // Also completes when the menu reports an exit, even though isCompleted is never set for
        // that case.
        return isCompleted || (menuScreen != null && menuScreen.isExit());
    }

    @Override
    public Screen getDelegatedScreen() {

        // Delegates to the first unfinished screen in this order: level name, opening cutscene,
        // info, end screen, menu, then the level-won cutscene once the victory popup has finished;
        // null means this screen handles the frame itself.
        return (!levelNameScreen.getIsCompleted()  ? levelNameScreen :
                (cutScene != null && !cutScene.getIsCompleted()  ? cutScene :
                (infoScreen != null && !infoScreen.getIsCompleted()  ? infoScreen :
                (theEndScreen != null && !theEndScreen.getIsCompleted()  ? theEndScreen :
                (menuScreen != null && !menuScreen.getIsCompleted() ? menuScreen :
                (world.levelWon && !world.hasOngoingActions() && !showLevelWonPopup() &&
                        levelWonCutscene != null && !levelWonCutscene.getIsCompleted()
                        ? levelWonCutscene : null))))));
    }

    @Override
    public void longPress(int x, int y) {

        // A long press on a spell button opens its info screen, even for disabled buttons, unless
        // the tutorial is blocking or a shrine popup takes the press.
        if (tutorialRenderer != null && tutorialRenderer.isBlocking())
            return;

        if (shrinePopup != null)
        {
            shrinePopup.longPress(x, y);
            return;
        }

        for (SpellButton btn : spellButtons)
        {
            if (btn.isInRegion(x, y))
                infoScreen = new SpellInfoScreen(graphics, btn.getSpell(), btn.image, false, world);
        }
    }

    @Override
    public void fling(float velocityX, float velocityY) {

        // A sensitivity of 0 turns swipes off; swipes are also ignored while a spell is armed so
        // they cannot cancel or bypass targeting.
        if (Settings.instance.swipeSensitivity == 0)
            return;

        if (tutorialRenderer != null && tutorialRenderer.isBlocking())
            return;
        if (world.getLevelFailed() || world.hasOngoingActions() || !world.isPlayerTurn() || shrinePopup != null)
            return;
        if (targetingSpell != null)
            return;

        // The current pointer position is unprojected through the viewport and must lie on the
        // map, so swipes that start over the HUD do not move the hero.
        Vector3 pixelCoordinates = graphics.viewport.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(),0));
        TilePosition pos = GetTilePosition((int)pixelCoordinates.x, (int)pixelCoordinates.y);
        if (!pos.isInMap())
            return;

        // One axis must exceed three times the other to count: velocityX 300 with velocityY 50
        // moves Right (300 > 150), while velocityY 120 gives no move (300 < 360); positive
        // velocityY maps to Down.
        if (velocityX > Math.abs(velocityY) * 3)
            move(Direction.Right);
        else if (-velocityX > Math.abs(velocityY) * 3)
            move(Direction.Left);
        else if (velocityY > Math.abs(velocityX) * 3)
            move(Direction.Down);
        else if (-velocityY > Math.abs(velocityX) * 3)
            move(Direction.Up);
    }
}
