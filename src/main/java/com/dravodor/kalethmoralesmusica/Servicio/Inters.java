/*
 * Retrofit interface with one GET to kmoralesk.php, whose body is parsed into a list of Modelo.
 */
package com.dravodor.kalethmoralesmusica.Servicio;

import com.dravodor.kalethmoralesmusica.Modelos.Modelo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Inters {
    @GET("kmoralesk.php")
    Call<List<Modelo>> getContenido();
}
