// Stand-in for Play services' sign-in client, under the code's shrunk name d.d.b.b.b.a.d.a_2; not the
// real Play services SDK. Silent sign-in is never granted (no account on this machine); the
// interactive sign-in intent is a plain Intent (see d.d.b.b.b.a.d.c.h).
package d.d.b.b.b.a.d;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import d.d.b.b.l.e0;

public class a_2 {
    /** The context the client was made with. */
    public final Context a;
    /** The sign-in options. */
    public final GoogleSignInOptions c;

    public a_2(Context context, GoogleSignInOptions options) {
        this.a = context;
        this.c = options;
    }

    /**
     * How an interactive sign-in can run here, 1-based (an index into h.a): 1 through Play services
     * (its package is installed), 2 the fallback sign-in (it is not).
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
        return e0.failed(new Exception("Sign-in required: no signed-in account on this machine"));
    }
}
