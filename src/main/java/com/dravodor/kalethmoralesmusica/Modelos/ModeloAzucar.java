/*
 * Holds a song's title, author, video link and lyrics as a row that Sugar ORM saves and lists.
 */
package com.dravodor.kalethmoralesmusica.Modelos;

import com.orm.SugarRecord;

/**
 * One stored song, a Sugar ORM record in the table MODELO_AZUCAR.
 */
public class ModeloAzucar extends SugarRecord {
    String titulo, autor, link, letra;

    /**
     * Sugar ORM builds records through this empty constructor when it reads rows.
     */
    public ModeloAzucar() {
    }

    public ModeloAzucar(String titulo, String autor, String link, String letra) {
        this.titulo = titulo;
        this.autor = autor;
        this.link = link;
        this.letra = letra;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getAutor() {
        return autor;
    }

    public String getLink() {
        return link;
    }

    public String getLetra() {
        return letra;
    }
}
