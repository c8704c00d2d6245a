/*
 * Wraps the interstitial's show call in a Runnable, so it can be posted, for example through
 * runOnUiThread, as one task.
 */
package app.services.ads;

/** Shows the interstitial; run on the Android UI thread. */
public class ShowInterstitialTask implements Runnable {
    public final InterstitialAd interstitial;

    public ShowInterstitialTask(InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        interstitial.show();
    }
}
