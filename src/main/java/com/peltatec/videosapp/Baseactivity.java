/*
 * Base activity for the app's screens; showInterstitial hands the calling activity to
 * AdsHolders.showInterstitial.
 */
package com.peltatec.videosapp;

import androidx.appcompat.app.AppCompatActivity;

public class Baseactivity extends AppCompatActivity {

    public void showInterstitial() {
        AdsHolders.showInterstitial(this);
    }
}
