// Stand-in for the Play services ads exception reporter (shrunk name a50); not the real SDK.
package d.d.b.b.i.a;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.zzcct;

/**
 * g_2 holds the process's one reporter, built under f's lock. This one reports with the app's
 * package name and the version record it was given; b50 is the plain one.
 */
public class a50 {
    public static final Object f = new Object();
    public static a50 g_2;

    private final String packageName;
    private final zzcct version;

    public a50(Context context, zzcct version) {
        this.packageName = context != null ? context.getPackageName() : null;
        this.version = version;
    }

    a50() {
        this.packageName = null;
        this.version = null;
    }

    /** Reports error, caught in the place named by where. */
    public void a(Throwable error, String where) {
        Log.e("Ads", "Exception in " + where + " (package " + packageName + ", " + version + ")", error);
    }
}
