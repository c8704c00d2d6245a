/*
 * Thin wrapper around the ads SDK interstitial, whose simple name matches this class, so the field
 * type is fully qualified. isLoaded and show pass straight through to it.
 */
package app.services.ads;

import android.app.Activity;

/** The full-screen ad; shown on the UI thread of its activity (see ShowInterstitialTask). */
public class InterstitialAd {
    public final Activity activity;
    public final com.google.android.gms.ads.InterstitialAd ad;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
        this.ad = new com.google.android.gms.ads.InterstitialAd(activity);
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        ad.show();
    }
}
