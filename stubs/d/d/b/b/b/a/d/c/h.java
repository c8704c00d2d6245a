// Stand-in for Play services' sign-in intent maker, under the code's shrunk name d.d.b.b.b.a.d.c.h;
// not the real Play services SDK. The sign-in intent is a plain Intent; nothing on this machine
// answers it. The result comes back to the activity's onActivityResult (request 9001).
package d.d.b.b.b.a.d.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class h {
    /** Logs which sign-in intent is made. */
    public static final Logger a = new Logger("SignInIntents");

    private h() {
    }

    /** The intent that starts an interactive sign-in. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        // The context and options are ignored, so the intent names no package and carries no
        // options, unlike Play services, whose sign-in intent carries the options to its own
        // sign-in screen.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void a(String message) {
            Log.d(tag, message);
        }
    }
}
