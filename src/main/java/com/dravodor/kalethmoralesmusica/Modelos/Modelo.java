package com.dravodor.kalethmoralesmusica.Modelos;

/**
 * One song as the server sends it; Gson fills the fields by their JSON names.
 */
public class Modelo {
    private String titulo, autor, link, letra;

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
