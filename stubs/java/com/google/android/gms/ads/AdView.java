// Stand-in for Google Mobile Ads' banner view: there is no ad server here, so it is a plain grey
// strip with a word on it and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("ANUNCIO");
    }

    public void loadAd(AdRequest request) {
    }
}
