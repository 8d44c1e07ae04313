/*
 * Full-screen video player activity: it reads a video location from the launching intent's
 * "url_video" extra and plays it in a VideoView with a media controller, and it also requests an
 * interstitial ad. Playback is not started directly; the view is given the path and focus first,
 * and start is called from the prepared callback.
 */
package com.nornevia.simple;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nornevia.R;
import com.nornevia.Util;

public class Assszzaakkkiiu extends Activity {

    private VideoView mVideoView;

    private String url_video = "";
    private InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle bun) {
        super.onCreate(bun);

        setContentView(R.layout.videoplayer6);
        mVideoView = this.findViewById(R.id.surface_view);

        // Requires the intent to carry extras; the key matches the one VideoListActivity_Huui88765
        // puts before starting this activity.
        url_video = this.getIntent().getExtras().getString("url_video");

        String adUnitId = new Util().get(this.getApplicationContext());

        // Built once and passed to the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();


        // Prepare the Interstitial Ad
        interstitial = new InterstitialAd(Assszzaakkkiiu.this);
        // Insert the Ad Unit ID
        if (adUnitId.contentEquals("")) {
            // Exactly one of the two checks matches: an empty string from Util gives this fixed
            // id, and any other string is used as the ad unit id unchanged.
            interstitial
                    .setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        }


        if (!adUnitId.contentEquals("")) {
            interstitial
                    .setAdUnitId(adUnitId);
        }

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {

                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });


        mVideoView.setVideoPath(url_video);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.requestFocus();
        // start is deferred to onPrepared so it runs only after the player has loaded the path and
        // is ready.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mVideoView.start();
            }
        });

    }


}
