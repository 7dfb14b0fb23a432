/*
 * Robolectric tests of the Android launcher. Launching must make the launcher the game's payment
 * client, load settings, images and music, and show the start screen, and Back must finish the
 * activity. The uncaught-exception handler it installs must write a log file to external storage
 * and pass the error on. The test BillingClient's reset, recordPurchase and registerProduct decide
 * what hasPurchased and getPrice report.
 */
package com.jalnetor.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.badlogic.gdx.Input;
import com.jalnetor.game.GameHost;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.Settings;
import com.jalnetor.game.gfx.Images;
import com.jalnetor.game.host.ShadowAndroidGraphics;
import com.jalnetor.game.screens.StartScreen;
import com.jalnetor.game.screens.TextScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    /**
     * The product id under which purchases are recorded and prices registered.
     */
    private static final String SKU = "battlemage.survivalmode";

    /**
     * Runs both before and after each test, so no product or purchase carries over into another
     * test.
     */
    @Before
    @After
    public void resetStore() {
        BillingClient.reset();
    }

    @Test
    public void launchLoadsEverythingRendersTheTitleAndBackExits() {
        GameHost host = GameHost.start();
        assertSame(host.launcher, JalneTorGame.paymentClient);
        assertNotNull(Settings.instance);
        assertNotNull(Images.instance);
        assertTrue(JalneTorGame.music.isPlaying());
        host.frames(10);
        assertTrue(host.screen() instanceof StartScreen);

        host.key(Input.Keys.BACK);
        // Runs the main looper's queued work, on which the activity finishing depends here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.launcher.isFinishing());
    }

    @Test
    public void uncaughtExceptionIsWrittenToStorageThenHandedOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A recording handler takes the place of the previous default handler, so the test sees
        // what the installed one passes on; finally puts the real one back.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            GameHost.start();
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(installed instanceof CustomExceptionHandler);
            File dir = Environment.getExternalStorageDirectory();
            // Files present before the crash are subtracted, so only the new log is counted.
            List<File> old = listed(dir);
            RuntimeException crash = new RuntimeException("crash in the render loop");
            installed.uncaughtException(Thread.currentThread(), crash);

            List<File> written = listed(dir);
            written.removeAll(old);
            assertEquals(1, written.size());
            String log = new String(Files.readAllBytes(written.get(0).toPath()));
            assertTrue(log.contains("java.lang.RuntimeException: crash in the render loop"));
            // The trace must contain this test's frame, since the exception was created here.
            assertTrue(log.contains("at com.jalnetor.game.android.AndroidLauncherTest"));
            assertEquals(List.of(crash), handedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static List<File> listed(File dir) {
        List<File> files = new ArrayList<>();
        File[] found = dir.listFiles();
        // listFiles returns null when the directory is missing or can't be read, and that case
        // counts as no files.
        if (found != null) for (File f : found) if (f.isFile()) files.add(f);
        return files;
    }

    @Test
    public void storeAnswersUnpaidUntilItReportsThePurchase() {
        GameHost host = GameHost.start();
        assertFalse(host.launcher.hasPurchased());
        // With no product registered, the price reads "Unavailable".
        assertEquals("Unavailable", host.launcher.getPrice());

        host.launcher.launchPurchase();
        host.frame();
        assertTrue(host.screen() instanceof TextScreen);
        // The test store answers launchPurchase with ERROR, and one frame later a TextScreen shows
        // the code.
        assertEquals("purchase error code: " + BillingClient.BillingResponse.ERROR,
                ReflectionHelpers.getField(host.screen(), "text"));
        assertFalse(host.launcher.hasPurchased());

        BillingClient.recordPurchase(SKU);
        // Pausing and resuming makes the launcher ask the store again, and the store now reports
        // the purchase.
        host.controller.pause().resume();
        assertTrue(host.launcher.hasPurchased());
    }

    @Test
    public void priceComesFromTheStoresProductDetails() {
        BillingClient.registerProduct(SKU, "1,99 EUR");
        GameHost host = GameHost.start();
        assertEquals("1,99 EUR", host.launcher.getPrice());
    }
}
