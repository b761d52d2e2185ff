/*
 * Checks Detalles when it is opened with a song's extras: lyrics rendered from HTML, the title
 * line, a countdown before the player appears, handling of player errors, and a countdown that
 * survives a pause. The player view here shows the cued video id as its text.
 */
package com.dravodor.kalethmoralesmusica.Vistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravodor.kalethmoralesmusica.R;
import com.google.android.youtube.player.YouTubeInitializationResult;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetallesTest {
    ActivityController<Detalles> controller;
    Detalles detalles;
    TextView timer, player;

    @Before
    public void abrir() {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("link", "aB3dE5fG7hJ")
                .putExtra("letra", "<b>Coro</b><br>Luna de papel").putExtra("titulo", "LUNA").putExtra("autor", "ANA");
        controller = Robolectric.buildActivity(Detalles.class, intent).setup();
        detalles = controller.get();
        timer = detalles.findViewById(R.id.timer);
        player = detalles.findViewById(R.id.youtubeR);
    }

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due, without sleeping.
     */
    void esperar(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void muestraLaLetraYElVideoTrasLaCuentaAtras() {
        String letra = ((TextView) detalles.findViewById(R.id.letrica)).getText().toString();
        // The HTML is rendered rather than shown as tags, so the words remain and no '<' is left.
        assertTrue(letra, letra.contains("Coro") && letra.contains("papel") && !letra.contains("<"));
        assertEquals("LUNA - ANA", ((TextView) detalles.findViewById(R.id.tituloAutor)).getText().toString());
        esperar(100);
        // At 0.1 s the countdown shows 3.
        assertEquals("ESPERE...CARGANDO VIDEO: 3", timer.getText().toString());
        assertEquals(View.INVISIBLE, player.getVisibility());

        // By 3.05 s the countdown has hidden itself while the player is still hidden. By 6.05 s
        // the player is shown with the link cued.
        esperar(2950);
        assertEquals(View.INVISIBLE, timer.getVisibility());
        assertEquals(View.INVISIBLE, player.getVisibility());
        esperar(3000);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("aB3dE5fG7hJ", player.getText().toString());
    }

    @Test
    public void unFalloDelReproductorAvisaYSeRecupera() {
        // INTERNAL_ERROR is not user-recoverable, so only a toast with its name appears.
        // SERVICE_MISSING is recoverable, so an error dialog opens as well.
        detalles.onInitializationFailure(null, YouTubeInitializationResult.INTERNAL_ERROR);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Error al reproducir el video (INTERNAL_ERROR)", ShadowToast.getTextOfLatestToast());
        detalles.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Error al reproducir el video (SERVICE_MISSING)", ShadowToast.getTextOfLatestToast());

        player.setText("");
        // Only request code 1 initializes the player again and cues the link; code 2 leaves the
        // blanked text as it is.
        detalles.onActivityResult(2, 0, null);
        assertEquals("", player.getText().toString());
        detalles.onActivityResult(1, 0, null);
        assertEquals("aB3dE5fG7hJ", player.getText().toString());
    }

    @Test
    public void alVolverSigueLaCuentaDondeQuedo() {
        // Paused after 1 s, the countdown stays visible through 5 s of pause and ends within 2.1 s
        // of resuming. So it continues from where it stopped instead of restarting or running on
        // while paused.
        esperar(1000);
        controller.pause();
        esperar(5000);
        assertEquals(View.VISIBLE, timer.getVisibility());
        controller.resume();
        esperar(2100);
        assertEquals(View.INVISIBLE, timer.getVisibility());
    }
}
