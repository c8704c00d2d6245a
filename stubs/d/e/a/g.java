// Stand-in for the rate-this-app library's main class (shrunk name d.e.a.g); not the real library.
// It holds the state the launcher fills in and reads: the saved bookkeeping and the dialog shown.
package d.e.a;

import android.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

public class g {
    /** Install date, launch count, opt-out flag and ask-later date, as read from "RateThisApp". */
    public static Date a;
    public static int b;
    public static boolean c;
    public static Date d;
    /** The configuration and the callback the launcher sets. */
    public static b_2 e;
    public static a_2 f;
    /** The dialog shown last, while it is still open. */
    public static WeakReference<AlertDialog> g;

    /** Receives the prompt's outcome; the launcher hands itself in through LauncherRef. */
    public interface a_2 {
    }

    /** When to prompt and what the dialog says; a zero resource id means the default text. */
    public static class b_2 {
        /** Store page, days since install / ask-later, launches before prompting. */
        public String a;
        public int b;
        public int c;
        /** Resource ids: title, message, rate, later, never. */
        public int d;
        public int e;
        public int f;
        public int g;
        public int h;
        /** Whether the dialog can be cancelled. */
        public boolean i = true;

        public b_2(int days, int launches) {
            this.b = days;
            this.c = launches;
        }
    }

    static android.content.SharedPreferences.Editor editor(android.content.Context context) {
        return context.getSharedPreferences("RateThisApp", 0).edit();
    }

    /** Never ask again. */
    static void optOut(android.content.Context context) {
        c = true;
        editor(context).putBoolean("rta_opt_out", true).apply();
    }

    /** Ask again once the days have passed since now: the launch count starts over. */
    static void askLater(android.content.Context context) {
        d = new Date();
        b = 0;
        editor(context).putLong("rta_ask_later_date", d.getTime()).putInt("rta_launch_times", 0).apply();
    }
}
