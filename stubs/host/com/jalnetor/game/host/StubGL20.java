// GL stand-in for tests: a GL20 that draws nothing. Shaders compile and link, every created object gets a
// fresh id, and every other call answers a default value, so SpriteBatch, ShaderProgram, Texture and
// BitmapFont run without a GPU.
package com.jalnetor.game.host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubGL20 {

    private StubGL20() {
    }

    public static GL20 create() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                ((IntBuffer) args[2]).put(0, 1);
                return null;
            }
            if (name.startsWith("glCreate") || name.equals("glGenTexture") || name.equals("glGenBuffer")) {
                // One counter, from 1, for every object kind.
                return ids.incrementAndGet();
            }
            Class<?> type = method.getReturnType();
            if (type == String.class) return "";
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            return null;
        });
    }
}
