/*
 * A test harness around the game. Its constructor resets the game's statics and builds and sets up
 * the launcher activity with Robolectric. It then calls the backend's surface callbacks with a
 * GL10 proxy and draws one frame. Every input method converts virtual coordinates to view pixels,
 * dispatches Android events to the view and then runs frames, so the game handles the input before
 * the test checks anything.
 */
package com.jalnetor.game;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.jalnetor.game.android.AndroidLauncher;
import com.jalnetor.game.screens.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the app as Android does, through AndroidLauncher, and plays the host's part: the surface, the
 * frames, the clock and a player's touches and keys. Coordinates are the game's virtual 288x170 pixels.
 * Tests that use it run with @Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = ...).
 */
public class GameHost {
    /**
     * Each virtual pixel is 2 view pixels, so the surface is 576x340 and touch points are doubled.
     */
    private static final int SCALE = 2;
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final AndroidGraphics graphics;
    /**
     * A GL10 whose every method does nothing and returns null; it is only handed to the surface
     * and frame callbacks.
     */
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> null);
    private final View view;

    private GameHost() {
        // As in a new process, the game's statics start afresh; the stored preferences stay.
        ReflectionHelpers.setField(Persistence.instance, "prefs", null);
        Settings.instance = ReflectionHelpers.callConstructor(Settings.class);
        // Every media source reports a 1000 ms length and no preparation delay, so the music can
        // be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        // The surface is created and sized before the first frame is drawn.
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, 288 * SCALE, 170 * SCALE);
        view = graphics.getView();
        frame();
    }

    /** Launches the app and renders its first frame. */
    public static GameHost start() {
        return new GameHost();
    }

    public JalneTorGame game() {
        return (JalneTorGame) launcher.getApplicationListener();
    }

    /** The screen that receives input and renders now. */
    public Screen screen() {
        return ReflectionHelpers.callInstanceMethod(game(), "getScreen");
    }

    public void frame() {
        // Moves Robolectric's clock first, so each drawn frame follows 16 ms of clock time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        graphics.onDrawFrame(gl10);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) frame();
    }

    public void seconds(float seconds) {
        // Rounds to whole frames: 2.5 s gives 2500 / 16 = 156.25, so 156 frames.
        frames(Math.round(seconds * 1000 / 16));
    }

    private void touch(int action, long downTime, int x, int y) {
        send(action, downTime, x, y);
        frame();
    }

    private void send(int action, long downTime, int x, int y) {
        // y is flipped because virtual y grows upward while the view's grows downward; virtual
        // (140, 160) becomes view (280, 20).
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, action, x * SCALE, (170 - y) * SCALE, 0));
    }

    /** Down and up reach the game in one frame, so no real-time long press can come between them. */
    public void tap(int x, int y) {
        long down = System.currentTimeMillis();
        send(MotionEvent.ACTION_DOWN, down, x, y);
        touch(MotionEvent.ACTION_UP, down, x, y);
        // 30 frames, about half a second of clock time, for the game to react.
        frames(30);
    }

    /** A finger that rests long enough for the gesture detector's long press, then lifts. */
    public void longPress(int x, int y) throws InterruptedException {
        long down = System.currentTimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, x, y);
        // A real-time wait, not frames, so that the long-press timeout can pass.
        Thread.sleep(900);
        frames(2);
        touch(MotionEvent.ACTION_UP, down, x, y);
        frames(10);
    }

    /** A quick stroke from (x, y) by (dx, dy) virtual pixels. */
    public void swipe(int x, int y, int dx, int dy) {
        long down = System.currentTimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, x, y);
        // Three moves, at one third, two thirds and the whole stroke; with dx = 30 they land 10,
        // 20 and 30 pixels on.
        for (int i = 1; i <= 3; i++) touch(MotionEvent.ACTION_MOVE, down, x + dx * i / 3, y + dy * i / 3);
        touch(MotionEvent.ACTION_UP, down, x + dx, y + dy);
        frames(30);
    }

    public void key(int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(30);
    }
}
