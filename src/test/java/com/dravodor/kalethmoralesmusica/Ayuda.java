package com.dravodor.kalethmoralesmusica;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the song server on the port that R.string.principal names, and waiting. */
public class Ayuda {
    public static MockWebServer servidor() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(HttpUrl.parse(RuntimeEnvironment.getApplication().getString(R.string.principal)).port());
        return server;
    }

    /** Runs the main looper until the condition holds (as when OkHttp's callback arrives), 5 s at most. */
    public static void esperar(BooleanSupplier hecho) throws InterruptedException {
        for (int i = 0; i < 500 && !hecho.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
