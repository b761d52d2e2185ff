/*
 * Checks MainActivity against three saved songs: the rows and the title's font span, a search that
 * looks only at titles and ignores case, the filter's background step run alone, and a tap that
 * opens a song.
 */
package com.dravodor.kalethmoralesmusica;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Spanned;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dravodor.kalethmoralesmusica.Letras.Letricas;
import com.dravodor.kalethmoralesmusica.Modelos.ModeloAzucar;
import com.dravodor.kalethmoralesmusica.Vistas.Detalles;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    RecyclerView lista;

    @Before
    public void abrir() {
        // The songs are saved before the activity is built because onCreate reads the rows only
        // once. The third song has AMOR only in its author, which the search test relies on.
        new ModeloAzucar("LUNA NUEVA", "ANA SOL", "aB3", "<b>Coro</b>").save();
        new ModeloAzucar("AMOR DE PUEBLO", "LEO", "kL9", "dos").save();
        new ModeloAzucar("RÍO", "AMOR ETERNO", "tU5", "tres").save();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread work so the list has laid out its rows.
        shadowOf(Looper.getMainLooper()).idle();
        lista = activity.findViewById(R.id.lista);
    }

    /**
     * Returns "title / author" for row i. The holder is null if that row is not laid out.
     */
    String fila(int i) {
        RecyclerView.ViewHolder vh = lista.findViewHolderForAdapterPosition(i);
        return ((TextView) vh.itemView.findViewById(R.id.titulo)).getText() + " / "
                + ((TextView) vh.itemView.findViewById(R.id.autor)).getText();
    }

    @Test
    public void muestraLasCancionesConElTituloEnLaFuente() {
        assertEquals(3, lista.getChildCount());
        assertEquals("LUNA NUEVA / ANA SOL", fila(0));
        assertEquals("RÍO / AMOR ETERNO", fila(2));
        Spanned titulo = (Spanned) activity.getSupportActionBar().getTitle();
        assertEquals(1, titulo.getSpans(0, titulo.length(), Letricas.class).length);
    }

    void buscar(String texto, int quedan) throws InterruptedException {
        ((SearchView) activity.findViewById(R.id.buscar)).setQuery(texto, false);
        // The filter's result reaches the list through the main looper, so this waits for both the
        // new count and a finished layout. If the wait runs out, the assertion below fails.
        Ayuda.esperar(() -> lista.getAdapter().getItemCount() == quedan && !lista.isLayoutRequested());
        assertEquals(quedan, lista.getChildCount());
    }

    @Test
    public void buscaSoloEnElTituloSinMayusculas() throws Exception {
        // Lowercase "amor" matches the title AMOR DE PUEBLO but not RÍO, whose author is AMOR
        // ETERNO. The match therefore ignores case and looks only at titles.
        buscar("amor", 1);
        assertEquals("AMOR DE PUEBLO / LEO", fila(0));
        buscar("eterno", 0);
        buscar("", 3);
    }

    @Test
    public void filtrarEnElHiloDeFondoNoCambiaLaListaMostrada() throws Exception {
        // Robolectric filters on the calling thread, so the worker's half is run alone here.
        Filter filtro = ((Filterable) lista.getAdapter()).getFilter();
        // performFiltering is protected, so reflection opens it. Calling it without publishResults
        // shows that the worker step alone leaves the displayed count at 3.
        Method enFondo = filtro.getClass().getDeclaredMethod("performFiltering", CharSequence.class);
        enFondo.setAccessible(true);
        enFondo.invoke(filtro, "amor");
        assertEquals(3, lista.getAdapter().getItemCount());
    }

    @Test
    public void tocarUnaFilaAbreSuCancion() {
        // Child 1 is the second saved song, AMOR DE PUEBLO.
        lista.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Detalles.class.getName(), intent.getComponent().getClassName());
        assertEquals("kL9 dos AMOR DE PUEBLO LEO", intent.getStringExtra("link") + " " + intent.getStringExtra("letra")
                + " " + intent.getStringExtra("titulo") + " " + intent.getStringExtra("autor"));
        assertEquals("AMOR DE PUEBLO - LEO", ShadowToast.getTextOfLatestToast());
    }
}
