/*
 * Checks Obtener.ObtenerInfo against a local server on the app's configured port. A download
 * replaces the stored songs and uppercases their titles and authors. A second download with the
 * same count keeps the rows and shows a toast. A missing server or an HTTP 500 asks the user to
 * connect to the Internet.
 */
package com.dravodor.kalethmoralesmusica.Servicio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravodor.kalethmoralesmusica.Ayuda;
import com.dravodor.kalethmoralesmusica.Modelos.ModeloAzucar;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ObtenerTest {
    /**
     * The mixed-case titles and authors check the uppercasing, accented RÍO included. The HTML
     * lyrics and the link are expected back unchanged.
     */
    static final String TRES = "[{\"titulo\":\"Luna nueva\",\"autor\":\"Ana Sol\",\"link\":\"aB3dE5fG7hJ\",\"letra\":\"<b>Coro</b><br>uno\"},"
            + "{\"titulo\":\"Río\",\"autor\":\"Eva\",\"link\":\"kL9\",\"letra\":\"dos\"},"
            + "{\"titulo\":\"Pueblo\",\"autor\":\"Leo\",\"link\":\"tU5\",\"letra\":\"tres\"}]";
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    MockWebServer server;

    @After
    public void apagar() throws Exception {
        // The server listens on a fixed port, so shutting it down lets the next test bind that
        // port again. The field is still null if a test never started a server.
        if (server != null) server.shutdown();
    }

    @Test
    public void descargaReemplazaLasFilasYConLaMismaCuentaLasDeja() throws Exception {
        // An old row is saved first, so a count of 3 afterwards proves the rows were replaced, not
        // appended to.
        new ModeloAzucar("VIEJA", "NADIE", "x", "x").save();
        server = Ayuda.servidor();
        server.enqueue(new MockResponse().setBody(TRES));
        server.enqueue(new MockResponse().setBody(TRES));

        new Obtener(activity).ObtenerInfo();
        // The HTTP callback lands on the main looper, which esperar keeps running until the rows
        // are in.
        Ayuda.esperar(() -> ModeloAzucar.count(ModeloAzucar.class) == 3);
        List<ModeloAzucar> filas = ModeloAzucar.listAll(ModeloAzucar.class);
        assertEquals(3, filas.size());
        ModeloAzucar primera = filas.get(0);
        assertEquals("LUNA NUEVA - ANA SOL", primera.getTitulo() + " - " + primera.getAutor());
        assertEquals("aB3dE5fG7hJ", primera.getLink());
        assertEquals("<b>Coro</b><br>uno", primera.getLetra());
        assertEquals("RÍO", filas.get(1).getTitulo());
        assertEquals("/kmoralesk.php", server.takeRequest().getPath());

        new Obtener(activity).ObtenerInfo();
        Ayuda.esperar(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Canciones cargadas!", ShadowToast.getTextOfLatestToast());
        // The first row keeps its id, so the second download, with the same count, left the table
        // as it was.
        assertEquals(primera.getId(), ModeloAzucar.listAll(ModeloAzucar.class).get(0).getId());
    }

    @Test
    public void sinServidorOConErrorPideInternet() throws Exception {
        new Obtener(activity).ObtenerInfo();
        Ayuda.esperar(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Conectate a Internet", ShadowToast.getTextOfLatestToast());

        // Clears the first toast so the next wait needs a new one.
        ShadowToast.reset();
        server = Ayuda.servidor();
        server.enqueue(new MockResponse().setResponseCode(500));
        new Obtener(activity).ObtenerInfo();
        Ayuda.esperar(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Conectate a Internet", ShadowToast.getTextOfLatestToast());
    }
}
