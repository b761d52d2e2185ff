package com.dravodor.kalethmoralesmusica.Vistas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravodor.kalethmoralesmusica.MainActivity;
import com.dravodor.kalethmoralesmusica.R;
import com.dravodor.kalethmoralesmusica.Servicio.Obtener;

/**
 * Splash screen that starts the song download, then opens MainActivity after 3 seconds.
 */
public class Inicio extends AppCompatActivity {

    @BindView(R.id.inicio_title) TextView inicio_title;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        //Carga toda la data
        Contenido();
        ButterKnife.bind(this);

        getSupportActionBar().hide();
        Typeface letra = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.regular));
        inicio_title.setTypeface(letra);
        // The delay does not wait for the download. MainActivity opens after 3 seconds whether or
        // not the local rows are written yet, and this activity is finished so back does not
        // return to it.
        handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      Intent i = new Intent(Inicio.this, MainActivity.class);
                      startActivity(i);
                      finish();
                  }
              }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Obtener holds this activity as its context for the dialog and toasts, which appear once the
     * response arrives.
     */
    public void Contenido(){
        Obtener obtener= new Obtener(this);
        obtener.ObtenerInfo();
    }

}
