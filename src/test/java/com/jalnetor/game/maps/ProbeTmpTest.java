package com.jalnetor.game.maps;
import com.badlogic.gdx.Gdx;
import com.jalnetor.game.GameHost;
import com.jalnetor.game.host.ShadowAndroidGraphics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ProbeTmpTest {
  @Test public void probe() {
    GameHost host = GameHost.start();
    for (int i=0;i<5;i++){ host.frame(); System.out.println("dt " + Gdx.graphics.getDeltaTime()); }
  }
}
