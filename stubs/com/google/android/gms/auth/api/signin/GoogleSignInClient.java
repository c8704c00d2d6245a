// Stand-in for Play services' GoogleSignInClient; not the real Play services SDK. Its members keep
// the code's shrunk names (a, c, e), which are internal in the real SDK too. Silent sign-in is never
// granted (no account on this machine); the interactive sign-in intent is a plain Intent (see
// d.d.b.b.b.a.d.c.h).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.pm.PackageManager;

import d.d.b.b.l.e0;

public class GoogleSignInClient {
    /** The context the client was made with. */
    public final Context a;
    /** The sign-in options. */
    public final GoogleSignInOptions c;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.a = context;
        this.c = options;
    }

    /**
     * How an interactive sign-in can run here, 1-based (an index into d.d.b.b.b.a.d.h.a): 1 through
     * Play services (its package is installed), 2 the fallback sign-in (it is not).
     */
    public int e() {
        try {
            a.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 1;
        } catch (PackageManager.NameNotFoundException ex) {
            return 2;
        }
    }

    /** Signs in without asking the player: never granted, there is no signed-in account here. */
    public e0<String> silentSignIn() {
        // The real client gives a Task of GoogleSignInAccount and succeeds when an account is
        // already signed in.
        return e0.failed(new Exception("Sign-in required: no signed-in account on this machine"));
    }
}
