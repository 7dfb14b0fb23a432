/*
 * Plays the game's one-shot sound effects through libGDX. init() builds one shared instance whose
 * field initializers load every effect file, and each public effect method passes its sound to
 * play(), which applies the volume level chosen in Settings. init() must run after libGDX audio is
 * up and before any effect method, because the fields call Gdx.audio as they are built and every
 * effect method reads instance. The newLevel, defeat and victory methods also pause the game's
 * music.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundFx {

    /**
     * Stays null until init() runs, so an effect call made earlier throws a NullPointerException
     * when it reads instance.
     */
    private static SoundFx instance = null;
    /**
     * Indexed directly by Settings.instance.sfxvolume, so that setting must stay within 0 to 3.
     * For example, level 2 plays at half volume, and level 0 is never looked up because play()
     * returns before reaching it.
     */
    private static float volumes[] = {0.0f, 0.25f, 0.5f, 1.0f};

    /**
     * These initializers run inside the private constructor, so all files load together during
     * init() and stay loaded for the life of the instance.
     */
    private Sound fireballFx = Gdx.audio.newSound(Gdx.files.internal("sfx/fireball2.ogg"));
    private Sound orbFx = Gdx.audio.newSound(Gdx.files.internal("sfx/orb2.ogg"));
    private Sound lightningFx = Gdx.audio.newSound(Gdx.files.internal("sfx/lightning2.ogg"));
    private Sound windFx = Gdx.audio.newSound(Gdx.files.internal("sfx/wind2.ogg"));
    private Sound stepsFx = Gdx.audio.newSound(Gdx.files.internal("sfx/steps2.ogg"));
    private Sound attackFx = Gdx.audio.newSound(Gdx.files.internal("sfx/attack2.ogg"));
    private Sound hitFx = Gdx.audio.newSound(Gdx.files.internal("sfx/hit2.ogg"));
    private Sound potionFx = Gdx.audio.newSound(Gdx.files.internal("sfx/potion2.ogg"));
    private Sound teleportFx = Gdx.audio.newSound(Gdx.files.internal("sfx/teleport2.ogg"));
    private Sound flyFx = Gdx.audio.newSound(Gdx.files.internal("sfx/fly2.ogg"));
    private Sound flameFx = Gdx.audio.newSound(Gdx.files.internal("sfx/flame2.ogg"));
    private Sound magicFx = Gdx.audio.newSound(Gdx.files.internal("sfx/magic2.ogg"));
    private Sound powupFx = Gdx.audio.newSound(Gdx.files.internal("sfx/powup.ogg"));
    private Sound wasHitFx = Gdx.audio.newSound(Gdx.files.internal("sfx/washit2.ogg"));
    private Sound sunbeamFx = Gdx.audio.newSound(Gdx.files.internal("sfx/sunbeam.ogg"));
    private Sound vinesFx = Gdx.audio.newSound(Gdx.files.internal("sfx/vines2.ogg"));
    private Sound symbolFx = Gdx.audio.newSound(Gdx.files.internal("sfx/symbol2.ogg"));
    private Sound buzzFx = Gdx.audio.newSound(Gdx.files.internal("sfx/buzz.ogg"));
    private Sound auraFx = Gdx.audio.newSound(Gdx.files.internal("sfx/aura.ogg"));
    private Sound squidFx = Gdx.audio.newSound(Gdx.files.internal("sfx/squid.ogg"));
    private Sound failFx = Gdx.audio.newSound(Gdx.files.internal("sfx/fail.ogg"));
    private Sound potionbreaksFx = Gdx.audio.newSound(Gdx.files.internal("sfx/potionbreaks.ogg"));
    private Sound newlevelFx = Gdx.audio.newSound(Gdx.files.internal("sfx/newlevel.ogg"));
    private Sound defeatFx = Gdx.audio.newSound(Gdx.files.internal("sfx/defeat.ogg"));
    private Sound victoryFx = Gdx.audio.newSound(Gdx.files.internal("sfx/victory2.ogg"));
    private Sound vortexFx = Gdx.audio.newSound(Gdx.files.internal("sfx/vortex.ogg"));
    private Sound repulseFx = Gdx.audio.newSound(Gdx.files.internal("sfx/repulse.ogg"));
    private Sound repulseHitFx = Gdx.audio.newSound(Gdx.files.internal("sfx/repulsehit.ogg"));
    private Sound summonFx = Gdx.audio.newSound(Gdx.files.internal("sfx/scroll.ogg"));

    /**
     * Builds a new instance on every call, so calling init() a second time loads every file again.
     */
    public static void init(){
        instance = new SoundFx();
    }

    private SoundFx() {

    }

    /**
     * Calling stop() first halts any copies of this sound that are still playing, so a quick
     * repeat restarts the effect instead of layering it. At volume level 0 nothing is stopped or
     * played.
     */
    private static void play(Sound sound) {
        if(Settings.instance.sfxvolume != 0) {
            sound.stop();
            sound.play(volumes[Settings.instance.sfxvolume]);
        }
    }

    public static void fireball() {play(instance.fireballFx); }
    public static void orb() {play(instance.orbFx); }
    public static void lightning() {play(instance.lightningFx); }
    public static void wind() {play(instance.windFx); }
    public static void steps() {play(instance.stepsFx);}
    public static void attack() {play(instance.attackFx);}
    public static void hit() {play(instance.hitFx);}
    public static void potion() {play(instance.potionFx);}
    public static void teleport() {play(instance.teleportFx);}
    public static void fly() {play(instance.flyFx);}
    public static void flame() {play(instance.flameFx);}
    public static void magic() {play(instance.magicFx);}
    public static void powup(){play(instance.powupFx);}
    public static void wasHit(){play(instance.wasHitFx);}
    public static void sunbeam(){play(instance.sunbeamFx);}
    public static void vines(){play(instance.vinesFx);}
    public static void symbol(){play(instance.symbolFx);}
    public static void buzz(){play(instance.buzzFx);}
    public static void aura(){play(instance.auraFx);}
    public static void squid(){play(instance.squidFx);}
    public static void fail(){play(instance.failFx);}
    public static void potionbreaks(){play(instance.potionbreaksFx);}
    /**
     * Unlike the plain effects, this method and the next two also pause the music after starting
     * their sound. The music is paused even when the effects volume is 0.
     */
    public static void newLevel(){play(instance.newlevelFx);
        JalneTorGame.pauseMusic();
    }
    public static void defeat(){play(instance.defeatFx);
        JalneTorGame.pauseMusic();
    }
    public static void victory(){play(instance.victoryFx);
        JalneTorGame.pauseMusic();
    }
    public static void vortex(){play(instance.vortexFx); }
    public static void repulsion(){play(instance.repulseFx); }
    public static void repulseHit(){play(instance.repulseHitFx); }
    public static void summon(){play(instance.summonFx); }
}
