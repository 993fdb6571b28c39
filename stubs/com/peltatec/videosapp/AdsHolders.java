// Stand-in for the ad network, not rebuilt here (no registry serves its SDK): it loads and shows nothing.
package com.peltatec.videosapp;

import android.app.Activity;
import android.view.View;

public class AdsHolders {

    public void loads(Activity activity) {
    }

    public void load_native_ads(Activity activity, int id) {
        activity.findViewById(id).setVisibility(View.GONE);
    }

    public static void showInterstitial(Activity activity) {
    }
}
