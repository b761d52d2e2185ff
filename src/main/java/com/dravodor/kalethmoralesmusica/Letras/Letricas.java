/*
 * TypefaceSpan that applies a given Typeface object, rather than a family name, to its text, both
 * when drawing and when measuring, so the measured widths match the drawn text.
 */
package com.dravodor.kalethmoralesmusica.Letras;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class Letricas extends TypefaceSpan {
    Typeface letrica;

    public Letricas(String family, Typeface tipo) {
        super(family);
        letrica=tipo;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(letrica);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(letrica);
    }

}
