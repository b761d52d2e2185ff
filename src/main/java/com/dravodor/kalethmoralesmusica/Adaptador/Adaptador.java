/*
 * RecyclerView adapter that lists songs by title and author and opens Detalles for the tapped row.
 * It keeps two references: listica is what the list shows and indexes by position, and listica2 is
 * the full set that every filter pass searches. getFilter builds a Filter that narrows by title in
 * performFiltering and swaps listica in publishResults before redrawing. Each row's click sends
 * the song's four values to Detalles as intent extras.
 */
package com.dravodor.kalethmoralesmusica.Adaptador;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.dravodor.kalethmoralesmusica.Modelos.ModeloAzucar;
import com.dravodor.kalethmoralesmusica.R;
import com.dravodor.kalethmoralesmusica.Vistas.Detalles;

import java.util.ArrayList;
import java.util.List;

public class Adaptador extends RecyclerView.Adapter<Adaptador.ContentViewHolder> implements Filterable {
/**
 * listica changes with every filter result, while listica2 is never reassigned, so a narrowed list
 * never loses rows for the next query.
 */
List<ModeloAzucar> listica,listica2;

    private Context c;

    public Adaptador(List<ModeloAzucar> listica, Context c) {

        this.listica = listica;
        // Both fields start as the same list object and differ only once publishResults assigns a
        // filtered list to listica.
        this.listica2=listica;
        this.c = c;

    }
    @Override
    public Adaptador.ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The holder constructor inflates the row and loads both fonts, so that work runs once per
        // holder rather than on every bind.
        return new Adaptador.ContentViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup);
    }

    @Override
    public void onBindViewHolder(Adaptador.ContentViewHolder contentViewHolder, int i) {

        // The row's values are captured as finals so the listener made in this bind carries this
        // row's data; a recycled holder gets a new listener when it is bound again.
        final String title = listica.get(i).getTitulo();
        final String autor= listica.get(i).getAutor();
        final String enlace= listica.get(i).getLink();
        final String  letra= listica.get(i).getLetra();

        contentViewHolder.titulo.setText(title);
        contentViewHolder.autor.setText(autor);
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), Detalles.class);
                // Detalles reads the extras under these exact keys, link, letra, titulo and autor,
                // so both sides must change together.
                intent.putExtra("link",enlace);
                intent.putExtra("letra",letra);
                intent.putExtra("titulo",title);
                intent.putExtra("autor",autor);
                view.getContext().startActivity(intent);
                Toast.makeText(view.getContext(), title + " - " + autor, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it is 0 when nothing matches.
        return listica.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread: the shown list changes only in publishResults.
                List<ModeloAzucar> resultado;
                // An empty query brings back the full list itself rather than a copy.
                if (charString.isEmpty()) {

                    resultado = listica2;
                } else {

                    ArrayList<ModeloAzucar> filteredList = new ArrayList<>();

                    for (ModeloAzucar cancion : listica2) {

                        // The match is a case-insensitive substring test on the title only; for
                        // example, the query "amor" matches a title "EL AMOR", and authors are
                        // never searched.
                        if (cancion.getTitulo().toLowerCase().contains(charString.toLowerCase())) {

                            filteredList.add(cancion);
                        }
                    }

                    resultado = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultado;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listica = (ArrayList<ModeloAzucar>) filterResults.values;
                // The whole list is redrawn because a filter can add or remove any number of rows.
                notifyDataSetChanged();
            }
        };
    }


    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView titulo, autor;


        public ContentViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
            super(inflater.inflate(R.layout.lista, viewGroup, false));
            titulo = itemView.findViewById(R.id.titulo);
            autor = itemView.findViewById(R.id.autor);

            // Font paths come from the string resources regular and lai, so the title and the
            // author use different fonts.
            Typeface tf = Typeface.createFromAsset(itemView.getContext().getAssets(),
                    itemView.getResources().getString(R.string.regular));
            titulo.setTypeface(tf);
            Typeface tf2 = Typeface.createFromAsset(itemView.getContext().getAssets(),
                    itemView.getResources().getString(R.string.lai));
            autor.setTypeface(tf2);
        }
    }
}
