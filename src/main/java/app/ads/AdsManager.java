/*
 * Decides whether banner calls reach the AdsHost. Only showing is gated: showBannerAd checks the
 * remove-ads flag, while refresh and hideBannerAd always hide. Hiding therefore still works after
 * ads are removed.
 */
package app.ads;

import app.game.AdsHost;
import app.game.HazardsGame;

/**
 * The game's side of the ads: the banner shows at pause and game over, and hides when play resumes
 * or a screen is built. GameScreen shows an interstitial after at least 3 games (retryCount) and
 * 60 s of play (secondsSinceInterstitial) since the last one. No ad shows once "iap_remove_ads" is set.
 */
public class AdsManager {
    public final AdsHost host;
    /** Games ended since the last interstitial. */
    public int retryCount;
    /** Seconds of play since the last interstitial. */
    public float secondsSinceInterstitial;

    public AdsManager(AdsHost host) {
        this.host = host;
    }

    /**
     * Read from preferences on every call, so a newly written flag applies on the next show. The
     * default of false means ads show until the key is written.
     */
    public boolean isAdRemoved() {
        return HazardsGame.getInstance().preferences.getBoolean("iap_remove_ads", false);
    }

    /** A screen was built: hides the banner. */
    public void refresh() {
        host.hideBanner();
    }

    /** Shows the banner unless ads are removed. */
    public void showBannerAd() {
        if (!isAdRemoved()) {
            host.showBanner();
        }
    }

    /** Play resumes or starts again: hides the banner. */
    public void hideBannerAd() {
        host.hideBanner();
    }
}
