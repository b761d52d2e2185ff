/*
 * Lists every stored song in a RecyclerView and narrows the list as the user types in the action
 * bar's search field. onCreate builds the adapter from a single read of all ModeloAzucar rows and
 * sets the app name, in its font, as the title. onCreateOptionsMenu runs after onCreate and
 * connects the search box to that same adapter's filter.
 */
package com.dravodor.kalethmoralesmusica;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;

import com.dravodor.kalethmoralesmusica.Adaptador.Adaptador;
import com.dravodor.kalethmoralesmusica.Letras.Letricas;
import com.dravodor.kalethmoralesmusica.Modelos.ModeloAzucar;

/**
 * Song list: the stored songs, searchable by title from the action bar.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read by the search listener, so the filter acts on the adapter the list
     * shows.
     */
    Adaptador adaptador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView lista = findViewById(R.id.lista);
        lista.setLayoutManager(new LinearLayoutManager(this));
        // Rows are read only here, so a song saved later appears only after the activity is
        // created again.
        adaptador = new Adaptador(ModeloAzucar.listAll(ModeloAzucar.class), this);
        lista.setAdapter(adaptador);

        SpannableString titulo = new SpannableString(getString(R.string.app_name));
        // One span from index 0 to the title's length gives the whole title the font loaded from
        // the asset path in R.string.regular.
        titulo.setSpan(new Letricas("regular", Typeface.createFromAsset(getAssets(),
                getString(R.string.regular))), 0, titulo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(titulo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView buscar = (SearchView) menu.findItem(R.id.buscar).getActionView();
        buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to SearchView's default handling, since each
                // text change has already filtered the list.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adaptador.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }
}
