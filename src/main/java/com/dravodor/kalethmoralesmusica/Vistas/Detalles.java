/*
 * Screen for one song: the lyrics as HTML, a title-and-author line, a banner ad, an interstitial
 * ad and a YouTube player. onCreate reads the four extras sent by Adaptador, starts loading the
 * ads, initializes the player fragment, hides the player and starts a 3 second countdown. When the
 * countdown ends, the interstitial is shown if one has loaded, otherwise the countdown runs again.
 * The player is revealed 3 seconds after a countdown ends. onPause stops the timer and onResume
 * restarts it from the time remaining, using the in-progress flag and the remaining milliseconds
 * that both timer paths update.
 */
package com.dravodor.kalethmoralesmusica.Vistas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codesgood.views.JustifiedTextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.YouTubePlayerView;
import com.dravodor.kalethmoralesmusica.R;

public class Detalles extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    YouTubePlayerFragment youTubePlayerFragment;
    InterstitialAd mInterstitialAd;
    private Toolbar toolbar;
    /**
     * This holds the extras of the most recent launch because it is static.
     */
    public static Bundle bundle;
    @BindView(R.id.letrica)
    JustifiedTextView letrica;
    @BindView(R.id.timer) TextView textView;
    private static String VIDEO_ID;
    String letra,autor,titulo;
    @BindView(R.id.tituloAutor) TextView tituloAutor;
    private static final long COUNTDOWN_LENGTH_MILLISECONDS = 3000;
    private CountDownTimer mCountDownTimer;
    private boolean mCountdownIsInProgress;
    private long mTimerMilliseconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalles);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        // The link extra is passed to cueVideo later, so it must hold a YouTube video id rather
        // than a full URL.
        VIDEO_ID = bundle.getString("link").toString();
        letra = bundle.getString("letra").toString();
        titulo = bundle.getString("titulo").toString();
        autor = bundle.getString("autor").toString();
        // Lyrics are parsed as HTML, so markup in the stored text formats them.
        letrica.setText(Html.fromHtml(letra));
        tituloAutor.setText(titulo+" - "+autor);

        AdView miAD = findViewById(R.id.banner);
        AdRequest adRespuesta = new AdRequest.Builder().build();
        miAD.loadAd(adRespuesta);
        MobileAds.initialize(this,getString(R.string.inter));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
        });

        Typeface tf = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.lai));
        letrica.setTypeface(tf);

        Typeface tf2 = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.regular));
        tituloAutor.setTypeface(tf2);

        youTubePlayerFragment = (YouTubePlayerFragment)getFragmentManager().findFragmentById(R.id.youtubeR);
        youTubePlayerFragment.initialize(DEVELOPER_KEY, this);
        // The player stays invisible until the countdown finishes and the delayed reveal runs.
        findViewById(R.id.youtubeR).setVisibility(View.INVISIBLE);
        startCountdown();

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors show the library's dialog, and its result comes back to
        // onActivityResult under RECOVERY_DIALOG_REQUEST to retry initialization; the toast
        // appears in every failure case.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        }
        String errorMensaje =
                String.format("Error al reproducir el video (%1$s)", errorReason.toString());
        Toast.makeText(this, errorMensaje, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            // cueVideo loads the video without starting playback. A restored player already has
            // its state, so it is not cued again.
            player.cueVideo(VIDEO_ID);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // This retries initialization once the recovery dialog launched by
            // onInitializationFailure returns.
            getYouTubePlayerProvider().initialize(DEVELOPER_KEY, this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtubeR);
    }

    private void createTimer(long milliseconds) {

        // Cancel the previous timer if there was one.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Ticks every 40 ms. The label rounds the seconds left upward: 2960 ms shows 2+1=3, 1000
        // ms shows 2 and 40 ms shows 1.
        mCountDownTimer = new CountDownTimer(milliseconds, 40) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is saved on each tick so onResume can restart from it after
                // onPause.
                mTimerMilliseconds = millisUntilFinished;
                textView.setText("ESPERE...CARGANDO VIDEO: "+((millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                // The flag is cleared so onResume does not restart a countdown that has finished.
                mCountdownIsInProgress = false;
                textView.setVisibility(View.INVISIBLE);
                showInterstitial();
                Handler handler = new Handler();
                // The reveal is scheduled whatever happened with the ad, 3 seconds after this
                // countdown ends.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.youtubeR).setVisibility(View.VISIBLE);
                    }
                }, 3000);
            }
        };
    }
    @Override
    public void onResume() {
        super.onResume();

        // On first launch onResume follows onCreate with the flag already set, so the timer just
        // started is replaced by one with the same time, and createTimer cancels the old one so
        // only one runs.
        if (mCountdownIsInProgress) {
            // Restart the timer with the correct amount of time left.
            resumeCountdown(mTimerMilliseconds);

        }
    }

    @Override
    public void onPause() {
        // The flag stays set when the timer is cancelled, which is what makes onResume continue
        // the countdown. The timer always exists here because onCreate starts one.
        mCountDownTimer.cancel();
        super.onPause();
    }

    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // With no ad ready, a fresh 3 second countdown starts and another load may be
            // requested, so each ending checks again.
            startCountdown();
        }
    }
    private void startCountdown() {
        // A load is requested only when none is pending or ready, so repeated restarts do not
        // stack requests.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
        resumeCountdown(COUNTDOWN_LENGTH_MILLISECONDS);
    }

    private void resumeCountdown(long milliseconds) {
        // The flag and remaining time are set before the timer starts, so a pause at any point can
        // resume correctly.
        mCountdownIsInProgress = true;
        mTimerMilliseconds = milliseconds;
        createTimer(milliseconds);
        mCountDownTimer.start();
    }

}
