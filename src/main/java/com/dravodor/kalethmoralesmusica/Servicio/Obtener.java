/*
 * Downloads the song list and mirrors it into local ModeloAzucar rows. ObtenerInfo builds a
 * Retrofit client from the principal base URL and queues the request. When it answers, the stored
 * rows are compared by count only: equal counts leave storage as it is, and any other count
 * deletes every row and saves the downloaded list again. A progress dialog covers the rewrite, and
 * failures end in a toast. The context must be an Activity because the response handler casts it
 * to one.
 */
package com.dravodor.kalethmoralesmusica.Servicio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.dravodor.kalethmoralesmusica.Modelos.Modelo;
import com.dravodor.kalethmoralesmusica.Modelos.ModeloAzucar;
import com.dravodor.kalethmoralesmusica.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Obtener {


    Context context;
    private ProgressDialog miDialogo;

    /**
     * These fields are scratch space reused for each downloaded row during the save loop.
     */
    private String titulo,autor,letra,link;

    public Obtener(Context context){

        this.context = context;

    }
    public void ObtenerInfo(){

        // The base URL comes from a string resource, so the endpoint changes without code edits.
        String principal = context.getResources().getString(R.string.principal);
        miDialogo = new ProgressDialog(context);
        miDialogo.setCancelable(false);
        miDialogo.setMessage("Espere...cargando canciones.");

        Retrofit retrofit = new Retrofit.Builder().baseUrl(principal)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Inters servicio = retrofit.create(Inters.class);


        Call<List<Modelo>> llamar = servicio.getContenido();

        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, which is why they can show toasts and dialogs.
        llamar.enqueue(new Callback<List<Modelo>>() {
            @Override
            public void onResponse(Call <List<Modelo>> call, Response<List<Modelo>> response) {
                List<Modelo> ContenidoFull = response.body();
                // A non-success status has no body: it is a failed download.
                if (ContenidoFull == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                final List<ModeloAzucar> ma = ModeloAzucar.listAll(ModeloAzucar.class);

                // Only the sizes are compared. For example, 12 downloaded against 12 stored keeps
                // the stored rows even if their text differs, while 12 against 10 deletes the 10
                // and saves 12.
                if(ContenidoFull.size()==ma.size()){
                    Toast.makeText(context, "Canciones cargadas!", Toast.LENGTH_SHORT).show();
                }else{
                    ModeloAzucar.deleteAll(ModeloAzucar.class);
                    // A finished activity has no window left to show the dialog in.
                    if (!((Activity) context).isFinishing()) {
                        miDialogo.show();
                    }
                    for (int i = 0; i <  ContenidoFull.size(); i++) {
                        Modelo modelito = ContenidoFull.get(i);
                        // Title and author are stored in upper case; link and lyrics are stored as
                        // received.
                        titulo = modelito.getTitulo().toUpperCase();
                        autor = modelito.getAutor().toUpperCase();
                        link = modelito.getLink();
                        letra = modelito.getLetra();
                        ModeloAzucar modeloAzucar = new ModeloAzucar(titulo, autor, link, letra);
                        modeloAzucar.save();
                    }
                }
                // This runs after either branch and closes the dialog if it was shown.
                miDialogo.dismiss();
            }

            @Override
            public void onFailure(Call <List<Modelo>> call, Throwable t) {
                // Both network errors and responses with no body end here.
                miDialogo.hide();
                Toast.makeText(context, "Conectate a Internet", Toast.LENGTH_SHORT).show();

            }
        });



    }


}
