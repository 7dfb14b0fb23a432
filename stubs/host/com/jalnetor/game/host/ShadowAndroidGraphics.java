// Device stand-in for tests: Robolectric has no EGL or OpenGL ES driver, so this shadow of libGDX's
// AndroidGraphics reports GL ES 2.0 and, when the surface is created, installs StubGL20 as the GL.
package com.jalnetor.game.host;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @RealObject
    private Object realGraphics;

    @Implementation
    protected boolean checkGL20() {
        // Always true; libGDX queries EGL instead.
        return true;
    }

    @Implementation
    protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Ignores both arguments, which libGDX uses to build its GL.
        GL20 gl20 = StubGL20.create();
        Gdx.gl = gl20;
        Gdx.gl20 = gl20;
        ReflectionHelpers.setField(realGraphics, "gl20", gl20);
    }
}
