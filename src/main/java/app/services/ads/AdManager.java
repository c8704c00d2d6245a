/*
 * Builds the banner and the interstitial for one activity and answers the AdsHost calls. Banner
 * visibility changes are posted to the activity's UI thread, where Android requires views to be
 * changed, so callers on any thread can use them.
 */
package app.services.ads;

import android.app.Activity;
import android.view.View;

import app.game.AdsHost;

/** The launcher's ads: the banner view the launcher puts in its layout, and the interstitial. */
public class AdManager implements AdsHost {
    public final Activity activity;
    public final BannerAd bannerAd;
    public final InterstitialAd interstitial;

    public AdManager(Activity activity) {
        this.activity = activity;
        bannerAd = new BannerAd(activity);
        interstitial = new InterstitialAd(activity);
    }

    /** Whether an interstitial is ready to show. */
    public boolean isLoaded() {
        return interstitial.isLoaded();
    }

    @Override
    public void showBanner() {
        activity.runOnUiThread(() -> bannerAd.adView.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideBanner() {
        activity.runOnUiThread(() -> bannerAd.adView.setVisibility(View.GONE));
    }
}
