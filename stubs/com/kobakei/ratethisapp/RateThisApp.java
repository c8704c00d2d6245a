// Stand-in for the rate-this-app library's main class RateThisApp; not the real library.
// It holds the state the launcher fills in and reads: the saved bookkeeping and the dialog shown.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * This stub lacks the library's onStart, shouldShowRateDialog and showRateDialog, so callers fill
 * in and read these fields themselves.
 */
public class RateThisApp {
    /** Install date, launch count, opt-out flag and ask-later date, as read from "RateThisApp". */
    public static Date mInstallDate;
    public static int mLaunchTimes;
    public static boolean mOptOut;
    public static Date mAskLaterDate;
    /** The configuration and the callback the launcher sets. */
    public static Config sConfig;
    /**
     * Callback declares no methods here, so nothing is told of the outcome, unlike the library's
     * callback with yes, no and cancel methods.
     */
    public static Callback sCallback;
    /** The dialog shown last, while it is still open. */
    public static WeakReference<AlertDialog> sDialogRef;

    /** Receives the prompt's outcome; the launcher hands itself in through LauncherRef. */
    public interface Callback {
    }

    /** When to prompt and what the dialog says; a zero resource id means the default text. */
    public static class Config {
        /** Store page, days since install / ask-later, launches before prompting. */
        public String mUrl;
        public int mCriteriaInstallDays;
        public int mCriteriaLaunchTimes;
        /** Resource ids: title, message, rate, later, never. */
        public int mTitleId;
        public int mMessageId;
        public int mYesButtonId;
        public int mNoButtonId;
        public int mCancelButton;
        /** Whether the dialog can be cancelled. */
        public boolean mCancelable = true;

        public Config(int days, int launches) {
            this.mCriteriaInstallDays = days;
            this.mCriteriaLaunchTimes = launches;
        }
    }

    static android.content.SharedPreferences.Editor editor(android.content.Context context) {
        return context.getSharedPreferences("RateThisApp", android.content.Context.MODE_PRIVATE).edit();
    }

    /** Never ask again. */
    static void optOut(android.content.Context context) {
        mOptOut = true;
        editor(context).putBoolean("rta_opt_out", true).apply();
    }

    /** Ask again once the days have passed since now: the launch count starts over. */
    static void askLater(android.content.Context context) {
        mAskLaterDate = new Date();
        mLaunchTimes = 0;
        editor(context).putLong("rta_ask_later_date", mAskLaterDate.getTime()).putInt("rta_launch_times", 0).apply();
    }
}
