/*
 * Wraps an activity's FirebaseAnalytics instance and logs two events with Firebase's recommended
 * names and parameters. One is a share with its method, and the other is earned virtual currency
 * with its amount and source.
 */
package app.services;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The game's analytics: callers log their events through logger. */
public class Analytics {
    public final FirebaseAnalytics logger;

    public Analytics(Activity activity) {
        logger = FirebaseAnalytics.getInstance(activity);
    }

    /** A social page was opened ("Facebook", "Twitter", "Instagram"). */
    public void logSocialShare(String network) {
        Bundle bundle = new Bundle();
        bundle.putString("method", network);
        logger.logEvent("share", bundle);
    }

    /** Rubies earned, and where from ("achievement", "challenge"). */
    public void logCurrencyEarned(String source, int amount) {
        Bundle bundle = new Bundle();
        bundle.putString("virtual_currency_name", "currency");
        // amount is widened to long for the value parameter, and the currency name is always the
        // fixed "currency".
        bundle.putLong("value", amount);
        bundle.putString("source", source);
        logger.logEvent("earn_virtual_currency", bundle);
    }
}
