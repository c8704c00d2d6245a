// Stand-in for Play Billing's internal log-and-bundle helper, under the code's shrunk name
// d.d.b.b.i.j.a_2; not the real Play Billing library.
package d.d.b.b.i.j;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** The response code in a store answer; 6 (error) when there is no answer or no code. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            g(tag, "No answer from the store.");
            return 6;
        }
        // Play Billing's own helper treats a bundle with no response code as OK and returns 0,
        // while this stub returns 6.
        if (!bundle.containsKey("RESPONSE_CODE")) {
            g(tag, "No response code in the store's answer.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The debug message in a store answer, "" when there is none. */
    public static String f(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    /** Logs a message. */
    public static void d(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs a warning. */
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
