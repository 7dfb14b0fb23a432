/*
 * Main menu screen that lets the player cycle through five game modes, animates a small tile scene
 * for the selected one, and launches it. Touches either change the mode index or call start(),
 * which may open a purchase or continue/new-game prompt instead of starting. Each start method
 * builds a SaveState, wraps it in a World with its game mode and stores a LevelScreen, sometimes
 * with an IntroductionScreen. logic() advances the level and clears child screens once they report
 * completion, and getDelegatedScreen() returns which pending child, if any, is active.
 */
package com.jalnetor.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.Persistence;
import com.jalnetor.game.SaveState;
import com.jalnetor.game.World;
import com.jalnetor.game.gfx.AreaButton;
import com.jalnetor.game.gfx.CenteredTextButton;
import com.jalnetor.game.gfx.Graphics;
import com.jalnetor.game.gfx.ImageButton;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.gfx.TextButton;
import com.jalnetor.game.gfx.TextPopup;
import com.jalnetor.game.maps.MapDirection;
import com.jalnetor.game.screens.gamemodes.ArchmageGameMode;
import com.jalnetor.game.screens.gamemodes.CampaignGameMode;
import com.jalnetor.game.screens.gamemodes.ChaosGameMode;
import com.jalnetor.game.screens.gamemodes.CreditsGameMode;
import com.jalnetor.game.screens.gamemodes.GameMode;
import com.jalnetor.game.screens.gamemodes.NoPotionsGameMode;
import com.jalnetor.game.screens.gamemodes.SurvivalGameMode;
import com.jalnetor.game.screens.gamemodes.TutorialGameMode;

import java.util.Random;

public class StartScreen extends Screen
{
    /**
     * Child screens: each is non-null only while it is pending; logic() nulls it once complete,
     * and getDelegatedScreen() chooses among them.
     */
    private IntroductionScreen introScreen;
    private LevelScreen levelScreen;
    private Screen creditsScreen;
    private TextPopup logo;
    private NewGameScreen newGameScreen;
    private MenuScreen menuScreen;
    /**
     * Seconds accumulated from frame deltas; the scenes take it modulo 4 or 2 so their animations
     * loop.
     */
    private float timer;
    private PurchaseScreen purchaseScreen;
    /**
     * Number of selectable modes; the next and previous buttons wrap the index modulo this value,
     * matching cases 0 to 4 of getMode().
     */
    private static int MODE_COUNT = 5;


    private ImageButton nextModeBtn;
    private CenteredTextButton modeStartBtn;
    private ImageButton prevModeBtn;

    private ImageButton menuButton;
    /**
     * Invisible hit area over the left scene tiles; touching it starts the selected mode just like
     * the start button.
     */
    private AreaButton imgButton;
    private TextButton testBtn;

    /**
     * Selected mode index, kept within 0..MODE_COUNT-1 by the wrapping in touchDown.
     */
    private int mode;
    /**
     * Builds a new GameMode instance on every call, so each caller gets a fresh object; an index
     * outside 0 to 4 falls back to the tutorial.
     */
    private GameMode getMode()
    {
        GameMode mode;
        switch (this.mode)
        {
            case 0:
                mode = new TutorialGameMode();
                break;
            case 1:
                mode = new CampaignGameMode();
                break;
            case 2:
                mode = new SurvivalGameMode();
                break;
            case 3:
                mode = new ArchmageGameMode();
                break;
            case 4:
                mode = new CreditsGameMode();
                break;
            default:
                mode = new TutorialGameMode();
                break;
        }
        return mode;
    }
    public StartScreen(Graphics graphics)
    {
        super(graphics);
        logo = new TextPopup("Aldarix the Battlemage", graphics, 150);

        testBtn = new TextButton("test", 8, 154, graphics);
        // The label starts as the name of mode 0 and is rewritten whenever the mode changes.
        modeStartBtn = new CenteredTextButton(graphics, getMode().getName(), 86);

        imgButton = new AreaButton(getTileDrawX(4.5f), getTileDrawY(7.5f), 48, 32);

        nextModeBtn = new ImageButton(Images.instance.btnright, getTileDrawX(8.5f), getTileDrawY(7.0f));
        prevModeBtn = new ImageButton(Images.instance.btnleft, getTileDrawX(2.5f), getTileDrawY(7.0f));

        menuButton = new ImageButton(Images.instance.btnMenu, 272, 154);
    }

    @Override
    public void render()
    {
        // Accumulated before drawing so every scene below reads the same time for this frame.
        timer += Gdx.graphics.getDeltaTime();
        graphics.beginBatch();
        logo.draw();
        // Each case draws a three-tile wall row over a three-tile floor row previewing the
        // selected mode; t is the position within a four-second loop.
        switch (mode)
        {
            case 0:
            {
                float t = timer % 4;

                graphics.getBatch().draw(Images.instance.pillars, getTileDrawX(4.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.pillars, getTileDrawX(5.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.pillars, getTileDrawX(6.5f), getTileDrawY(6.5f));

                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(4.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(5.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(6.5f), getTileDrawY(7.5f));

                // Per loop the old mage casts at 0.5 to 1.5 s, the goblin shows from 0.8 to 2.5 s,
                // the wizard attacks at 2.3 to 3.3 s and the goblin's dying frame fills 2.5 to 3.5
                // s, so no goblin is drawn in the last half second.
                drawCharacterAtTile(t > 2.3 && t < 3.3 ? Images.instance.wizardattack : Images.instance.wizard, 4.5f, 7.5f, false);
                if(t > 0.8 && t < 2.5)
                    drawCharacterAtTile(Images.instance.goblin, 5.5f, 7.5f, true);
                if(t > 2.5  && t < 3.5)
                    drawCharacterAtTile(Images.instance.goblinDieing, 5.5f, 7.5f, true);
                drawCharacterAtTile(t > 0.5  && t < 1.5 ? Images.instance.oldMageCasts : Images.instance.oldMage, 6.5f, 7.5f, true);

                break;
            }
            case 1:
            {
                float t = timer % 4;

                graphics.getBatch().draw(Images.instance.dungeonwall, getTileDrawX(4.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.wallwchains, getTileDrawX(5.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.dungeonwall2, getTileDrawX(6.5f), getTileDrawY(6.5f));

                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(4.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(5.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(6.5f), getTileDrawY(7.5f));

                // Shows the standing frame for the first 0.2 s of each second and the walking
                // frame otherwise, giving a stepping flicker.
                Texture img = timer % 1 < 0.2 ? Images.instance.wizard : Images.instance.herowalks;
                // walk right for two seconds, then back
                float dx = t < 2.0f ? t : 4-t;
                // For example t = 1.5 gives dx 1.5 and x 6.0 with no flip; t = 3 gives dx 1 and x
                // 5.5 with the flip flag set because t > 2.
                drawCharacterAtTile(img, (4.5f + dx), 7.5f, t > 2.0f);

                break;
            }
            case 2:
            {
                float t = timer % 4;

                graphics.getBatch().draw(Images.instance.forest, getTileDrawX(4.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.tree, getTileDrawX(5.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.forestfloor, getTileDrawX(6.5f), getTileDrawY(6.5f));

                graphics.getBatch().draw(Images.instance.forestfloor, getTileDrawX(4.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.forestfloor, getTileDrawX(5.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.forestfloor, getTileDrawX(6.5f), getTileDrawY(7.5f));

                drawCharacterAtTile(t > 2 && t < 3 ? Images.instance.wizardattack : Images.instance.wizard, 5.5f, 7.5f, false);

                // The plant drops in two steps: from 0 to 0.5 s y goes 5.5 to 6.5, it pauses until
                // 1.0 s, from 1.0 to 1.5 s y goes 6.5 to 7.5, it stands until 2.2 s, plays its
                // dying frame until 3.2 s, then is not drawn until the loop restarts.
                if(t < 0.5)
                {
                    drawCharacterAtTile(Images.instance.plantwalks, 6.5f, 5.5f + 2*t, true);
                }
                else if(t < 1.0)
                    drawCharacterAtTile(Images.instance.plant, 6.5f, 6.5f, true);
                else if(t < 1.5)
                    drawCharacterAtTile(Images.instance.plantwalks, 6.5f, 4.5f + 2*t, true);
                else if(t < 2.2)
                    drawCharacterAtTile(Images.instance.plant, 6.5f, 7.5f, true);
                else if (t < 3.2)
                    drawCharacterAtTile(Images.instance.plantdies, 6.5f, 7.5f, true);
                // covers the plant above the visible row
                drawCharacterAtTile(Images.instance.fullblack, 6.5f, 5.5f, false);

                break;
            }
            case 3:
            {
                graphics.getBatch().draw(Images.instance.dungeonwall, getTileDrawX(4.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.dungeonwall, getTileDrawX(5.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.dungeonwall, getTileDrawX(6.5f), getTileDrawY(6.5f));

                graphics.getBatch().draw(Images.instance.dungeonfloor2, getTileDrawX(4.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(5.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.dungeonfloor2, getTileDrawX(6.5f), getTileDrawY(7.5f));

                // The lich uses its attack frame for the first half second of every two-second
                // cycle.
                drawCharacterAtTile(timer % 2 < 0.5 ? Images.instance.lichattack : Images.instance.lich, 5.5f, 7.5f, true);
                break;
            }
            case 4:
            {
                // The scroll bobs on a two-second loop: x makes one sine cycle with amplitude 0.12
                // tiles while y makes two with 0.07; at t = 0.5, x is 0.12 and y is 0.
                float t = (timer % 2);
                float x = (float)Math.sin(t*Math.PI) * 0.12f;
                float y = (float)Math.sin(t*Math.PI*2) * 0.07f;

                graphics.getBatch().draw(Images.instance.wallwtorch, getTileDrawX(4.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.dungeonwall, getTileDrawX(5.5f), getTileDrawY(6.5f));
                graphics.getBatch().draw(Images.instance.wallwtorch, getTileDrawX(6.5f), getTileDrawY(6.5f));

                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(4.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(5.5f), getTileDrawY(7.5f));
                graphics.getBatch().draw(Images.instance.floor, getTileDrawX(6.5f), getTileDrawY(7.5f));

                drawCharacterAtTile(Images.instance.scroll, 5.6f + x, 7.5f + y, false);
                break;
            }
        }

        modeStartBtn.draw(graphics);
        nextModeBtn.draw(graphics);
        prevModeBtn.draw(graphics);

        menuButton.draw(graphics);

        // The description is drawn in light grey, then the font is reset to white because the font
        // comes from the shared graphics object and later text would inherit the colour.
        graphics.getSmallFont().setColor(Color.LIGHT_GRAY);
        graphics.getSmallFont().draw(graphics.getBatch(), getMode().getDescription(), 16, 46);
        graphics.getSmallFont().setColor(Color.WHITE);

        // Ends the batch opened by beginBatch at the top; both calls have to stay paired.
        graphics.getBatch().end();
    }


    @Override
    public boolean keyDown(int keycode)
    {
        // The Android back key quits the whole application from this screen.
        if(keycode == Input.Keys.BACK)
            Gdx.app.exit();
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        // The checks are exclusive and ordered; a touch on the scene area or the start button
        // launches the current mode.
        if(imgButton.isInRegion(screenX, screenY) || modeStartBtn.isInRegion(screenX, screenY))
        {
            start();
        }
        else if (nextModeBtn.isInRegion(screenX, screenY))
        {
            // Wraps forward: from mode 4, (4 + 1) % 5 = 0.
            mode = (mode+1) % MODE_COUNT;
            modeStartBtn.setText(getMode().getName());
        }
        else if (prevModeBtn.isInRegion(screenX, screenY))
        {
            // Adds MODE_COUNT before the modulo because Java's % keeps the sign: from mode 0, (-1
            // + 5) % 5 = 4 rather than -1.
            mode = ((mode-1) + MODE_COUNT) % MODE_COUNT;
            modeStartBtn.setText(getMode().getName());
        }
        else if (menuButton.isInRegion(screenX, screenY))
        {
            // A new menu replaces any earlier one; it is never nulled, only ignored by
            // getDelegatedScreen() once it reports completion.
            menuScreen = new MenuScreen(graphics, false, false);
        }
        return false;
    }

    /**
     * Chooses between a purchase prompt, a continue/new prompt or starting directly, calling
     * getMode() afresh for each check; a mode whose getSave() is null never gets the continue
     * prompt.
     */
    private void start()
    {
        // Survival's purchase gates a saved game too, not only startSurvival's new one.
        if(getMode().getClass() == SurvivalGameMode.class && !JalneTorGame.paymentClient.hasPurchased())
            purchaseScreen = new PurchaseScreen(graphics);
        // ask whether to continue if a save exists for this mode
        else if(getMode().getSave() != null && Persistence.instance.has(getMode().getSave()))
            newGameScreen = new NewGameScreen(graphics);
        else
            getMode().start(this);
    }

    /**
     * The tutorial begins on map 100 entered from the west with 5 life and 10 mana and no spell
     * flags set here; it is the only start that passes true to LevelScreen.
     */
    public void startTutorial()
    {
        SaveState save = new SaveState();
        save.enterFrom = MapDirection.West;
        save.map = 100;

        save.life = 5;
        save.mana = 10;

        save.maxlife = 5;
        save.maxmana = 10;

        World world = new World(save, new TutorialGameMode());
        this.levelScreen = new LevelScreen(graphics, world, true);
    }

    /**
     * The fixed seed 3 and map 22 make this start the same every time; it grants ten spells and 3
     * life and 6 mana potions under the campaign mode.
     */
    private void startTest()
    {
        SaveState save = new SaveState();
        save.enterFrom = MapDirection.South;
        save.seed = 3;
        save.map = 22;

        save.life = 5;
        save.mana = 10;

        save.maxlife = 5;
        save.maxmana = 10;

        save.knowsFireball = true;
        save.knowsTeleport = true;
        save.knowsOrb = true;
        save.knowsSteal = true;
        save.knowsVine = true;
        save.knowsLightning = true;
        save.knowsBloodMana = true;
        save.knowsSunray = true;
        save.knowsWind = true;
        save.knowsWallOfFire = true;

        save.victoryLifeBonus = 0;
        save.victoryManaBonus = 0;
        save.lifePotionAmount = 3;
        save.manaPotionAmount = 6;

        World world = new World(save, new CampaignGameMode());
        this.levelScreen = new LevelScreen(graphics, world, false);
    }


    /**
     * Repeats the purchase check from start() so this method gates on its own; only a purchaser
     * gets a World, and intro 1 is queued with the level and shown first because
     * getDelegatedScreen() ranks the intro higher.
     */
    public void startSurvival()
    {
        if(!JalneTorGame.paymentClient.hasPurchased())
        {
            purchaseScreen = new PurchaseScreen(graphics);
        }
        else {
            World world = new World(newSurvivalGame(), new SurvivalGameMode());
            this.introScreen = new IntroductionScreen(graphics, 1);
            this.levelScreen = new LevelScreen(graphics, world, false);
        }
    }

    /**
     * The campaign gets a random seed, starts on map 0 entered from the north, knows four spells
     * and queues intro 0 ahead of the level.
     */
    public void startCampaign()
    {
        SaveState save = new SaveState();
        save.enterFrom = MapDirection.North;
        save.map = 0;
        save.seed = new Random().nextInt();

        save.maxlife = 5;
        save.maxmana = 10;

        save.life = 5;
        save.mana = 10;

        save.knowsOrb = true;
        save.knowsSteal = true;
        save.knowsTeleport = true;
        save.knowsFireball = true;
        save.victoryLifeBonus =  0;
        save.victoryManaBonus =  0;
        save.lifePotionAmount = 3;
        save.manaPotionAmount = 7;

        World world = new World(save, new CampaignGameMode());
        this.introScreen = new IntroductionScreen(graphics, 0);
        this.levelScreen = new LevelScreen(graphics, world, false);
    }

    /**
     * Always false: the start screen itself never finishes, only its children do.
     */
    @Override
    public boolean getIsCompleted()
    {
        return false;
    }

    /**
     * Child screens are cleared as soon as they report completion, which passes control to the
     * next pending one in getDelegatedScreen()'s order.
     */
    @Override
    public void logic()
    {
        if (purchaseScreen != null && purchaseScreen.getIsCompleted())
        {
            purchaseScreen = null;
        }
        if (newGameScreen != null && newGameScreen.getIsCompleted())
        {
            // Continue builds the World from the mode alone, without a fresh SaveState; declining
            // goes through the mode's own start, as if no save existed.
            if (newGameScreen.isContinue)
            {
                World world = new World(getMode());
                this.levelScreen = new LevelScreen(graphics, world, false);
            }
            else
            {
                getMode().start(this);
            }
            // Cleared after either branch so the prompt's result is acted on only once.
            newGameScreen = null;
        }
        if (introScreen != null && introScreen.getIsCompleted())
        {
            introScreen = null;
        }
        if (creditsScreen != null && creditsScreen.getIsCompleted())
        {
            creditsScreen = null;
        }
        if (levelScreen != null)
        {
            // The level's logic runs here even while an intro or purchase screen is the delegated
            // one, since this check does not look at them.
            levelScreen.logic();
            if (levelScreen.getIsCompleted())
            {
                // Dropping the level hands delegation back to the credits or menu screen, or to
                // this screen itself.
                this.levelScreen = null;
            }
        }

    }

    /**
     * Priority runs purchase, new-game prompt, intro, level, credits, then an uncompleted menu;
     * null when none is pending. The intro outranks the level so both can be created together and
     * the intro shows first.
     */
    @Override
    public Screen getDelegatedScreen()
    {
        return purchaseScreen != null ? purchaseScreen :
            newGameScreen != null ? newGameScreen :
            introScreen != null ? introScreen :
            levelScreen != null ? levelScreen :
            creditsScreen != null ? creditsScreen :
                (menuScreen != null && !menuScreen.getIsCompleted() ? menuScreen : null)
        ;
    }

    /**
     * Survival's initial state: random seed, map 0 entered from the west, 5 life and 10 mana, nine
     * spells and 3 life and 6 mana potions.
     */
    private SaveState newSurvivalGame()
    {
        SaveState save = new SaveState();
        save.enterFrom = MapDirection.West;
        save.map = 0;
        save.seed = new Random().nextInt();

        save.maxlife = 5;
        save.maxmana = 10;

        save.life = 5;
        save.mana = 10;

        save.knowsLightning = true;
        save.knowsOrb = true;
        save.knowsSteal = true;
        save.knowsVine = true;
        save.knowsBloodMana = true;
        save.knowsSunray = true;
        save.knowsWind = true;
        save.knowsTeleport = true;
        save.knowsFireball = true;

        save.victoryLifeBonus = 0;
        save.victoryManaBonus = 0;
        save.lifePotionAmount = 3;
        save.manaPotionAmount = 6;
        return save;
    }

    /**
     * Archmage starts stronger: 7 life and 15 mana, eighteen spells set here, and victory bonuses
     * of 1 life and 2 mana.
     */
    public void startArchmage()
    {
        SaveState save = new SaveState();
        save.enterFrom = MapDirection.West;
        save.map = 0;
        save.seed = new Random().nextInt();

        save.maxlife = 7;
        save.maxmana = 15;

        save.life = 7;
        save.mana = 15;

        save.knowsLightning = true;
        save.knowsInnerSight = true;
        save.knowsOrb = true;
        save.knowsSteal = true;
        save.knowsVine = true;
        save.knowsBloodMana = true;
        save.knowsWallOfFire = true;
        save.knowsIceWall = true;
        save.knowsSunray = true;
        save.knowsVortex = true;
        save.knowsWind = true;
        save.knowsTeleport = true;
        save.knowsFireball = true;
        save.knowsConfuse = true;
        save.knowsAura = true;
        save.knowsSign = true;
        save.knowsRepulsion = true;
        save.knowsSwiftness = true;

        save.victoryLifeBonus = 1;
        save.victoryManaBonus = 2;
        save.lifePotionAmount = 3;
        save.manaPotionAmount = 6;

        World world = new World(save, new ArchmageGameMode());
        this.levelScreen = new LevelScreen(graphics, world, false);
    }

    /**
     * Chaos has Archmage's stats and spell set minus Repulsion and Swiftness, with a victory bonus
     * of 1 mana only.
     */
    public void startChaos()
    {
        SaveState save = new SaveState();
        save.enterFrom = MapDirection.West;
        save.map = 0;
        save.seed = new Random().nextInt();

        save.maxlife = 7;
        save.maxmana = 15;

        save.life = 7;
        save.mana = 15;

        save.knowsLightning = true;
        save.knowsInnerSight = true;
        save.knowsOrb = true;
        save.knowsSteal = true;
        save.knowsVine = true;
        save.knowsBloodMana = true;
        save.knowsWallOfFire = true;
        save.knowsIceWall = true;
        save.knowsSunray = true;
        save.knowsVortex = true;
        save.knowsWind = true;
        save.knowsTeleport = true;
        save.knowsFireball = true;
        save.knowsConfuse = true;
        save.knowsAura = true;
        save.knowsSign = true;

        save.victoryLifeBonus = 0;
        save.victoryManaBonus = 1;
        save.lifePotionAmount = 3;
        save.manaPotionAmount = 6;

        World world = new World(save, new ChaosGameMode());
        // Runs after the World exists and before the LevelScreen is built from it, so the level
        // starts with the randomized spells.
        world.randomizeSpells();
        this.levelScreen = new LevelScreen(graphics, world, false);
    }
    /**
     * No-potions sets 15 life and 30 mana, three times the campaign's 5 and 10, and the same
     * sixteen spells as Chaos.
     */
    public void startNoPotions()
    {
        SaveState save = new SaveState();
        save.enterFrom = MapDirection.West;
        save.map = 0;
        save.seed = new Random().nextInt();

        save.maxlife = 15;
        save.maxmana = 30;

        save.life = 15;
        save.mana = 30;

        save.knowsLightning = true;
        save.knowsInnerSight = true;
        save.knowsOrb = true;
        save.knowsSteal = true;
        save.knowsVine = true;
        save.knowsBloodMana = true;
        save.knowsWallOfFire = true;
        save.knowsIceWall = true;
        save.knowsSunray = true;
        save.knowsVortex = true;
        save.knowsWind = true;
        save.knowsTeleport = true;
        save.knowsFireball = true;
        save.knowsConfuse = true;
        save.knowsAura = true;
        save.knowsSign = true;

        save.victoryLifeBonus = 0;
        save.victoryManaBonus = 1;
        save.lifePotionAmount = 3;
        save.manaPotionAmount = 6;

        World world = new World(save, new NoPotionsGameMode());
        this.levelScreen = new LevelScreen(graphics, world, false);
    }

    public void showCredits()
    {
        // Shown through getDelegatedScreen() only when no purchase, prompt, intro or level screen
        // is pending.
        this.creditsScreen = new CreditsScreen(graphics);
    }
}
