// Stand-in for the Play services ads log helper (shrunk name wd); not the real SDK.
package d.d.b.b.i.a;

import android.util.Log;

/** Writes the ads log under the tag "Ads". */
public final class wd {
    private static final String TAG = "Ads";

    private wd() {
    }

    /** An error without a cause. */
    public static void c3(String message) {
        Log.e(TAG, message);
    }

    /** An error with its cause. */
    public static void Q2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** A note of what is being done. */
    public static void X2(String message) {
        Log.i(TAG, message);
    }

    /** Whether the ads log is written at the given android.util.Log level. */
    public static boolean s3(int level) {
        return Log.isLoggable(TAG, level);
    }

    /** Logs the failure of a running task, naming the task, once the task ends. */
    public static void d0(rk2<?> future, String taskName) {
        future.whenComplete((result, error) -> {
            if (error != null) {
                Q2(taskName + " failed.", error);
            }
        });
    }
}
