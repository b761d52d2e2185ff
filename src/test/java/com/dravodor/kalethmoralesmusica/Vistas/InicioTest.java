/*
 * Checks the splash screen: no action bar, the app name in a custom font, and the song download
 * starting at once. It also checks that MainActivity opens at 3 s while the splash finishes, and
 * that nothing opens if the splash is left first.
 */
package com.dravodor.kalethmoralesmusica.Vistas;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import com.dravodor.kalethmoralesmusica.Ayuda;
import com.dravodor.kalethmoralesmusica.MainActivity;
import com.dravodor.kalethmoralesmusica.R;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {
    @Test
    public void splashMuestraElTituloDescargaYAbreLaLista() throws Exception {
        // Started before the activity, because creating the activity already sends the request.
        MockWebServer server = Ayuda.servidor();
        server.enqueue(new MockResponse().setBody("[]"));
        Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();

        assertFalse(inicio.getSupportActionBar().isShowing());
        TextView titulo = inicio.findViewById(R.id.inicio_title);
        assertEquals(inicio.getString(R.string.app_name), titulo.getText().toString());
        assertNotEquals(Typeface.DEFAULT, titulo.getTypeface());
        // The request goes out on another thread, so this blocks for up to 5 s waiting for it.
        assertEquals("/kmoralesk.php", server.takeRequest(5, SECONDS).getPath());

        // Nothing has started at 2.9 s and the list has started at 3.0 s, so the delay is 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(inicio).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
        // Finishing takes the splash off the back stack.
        assertTrue(inicio.isFinishing());
        server.shutdown();
    }

    @Test
    public void dejarLaPortadaAntesNoAbreLaLista() {
        ActivityController<Inicio> controller = Robolectric.buildActivity(Inicio.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The splash is left after 1 s, and 3 s more passes the 3 s mark with nothing started, so
        // leaving cancels the pending launch.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }
}
