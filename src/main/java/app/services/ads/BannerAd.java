/*
 * Creates the AdView for an activity and starts it GONE, so it takes no layout space until
 * AdManager.showBanner makes it visible.
 */
package app.services.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

/** The banner at the bottom of the layout; hidden until the game asks for it. */
public class BannerAd {
    public final AdView adView;

    public BannerAd(Activity activity) {
        adView = new AdView(activity);
        adView.setVisibility(View.GONE);
    }
}
