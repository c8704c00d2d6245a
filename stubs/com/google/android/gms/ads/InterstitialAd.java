// Stand-in for AdMob's InterstitialAd; not the real Google Mobile Ads SDK, which no registry here
// serves. It "loads" at once when made and again after each show, shows nothing, and counts how
// often it was shown. Like the real one, it must be shown on the main (UI) thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private volatile boolean loaded;
    private volatile int timesShown;

    public InterstitialAd(Context context) {
        // The real InterstitialAd loads nothing until loadAd is called with an ad unit id set.
        load();
    }

    private void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The interstitial must be shown on the main UI thread.");
        }
        if (!loaded) {
            return;
        }
        loaded = false;
        timesShown++;
        Log.i("InterstitialAd", "Interstitial shown (" + timesShown + ")");
        load();
    }

    /** How often the interstitial was shown. */
    public int getTimesShown() {
        return timesShown;
    }
}
