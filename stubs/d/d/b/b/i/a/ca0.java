// Stand-in for the Play services ads debug-logging state (shrunk name ca0); not the real SDK.
package d.d.b.b.i.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether ad debug logging is on (c, guarded by b), and whether it may be managed at all (e). */
public final class ca0 {
    public static final Object b = new Object();
    public static boolean c;

    private ca0() {
    }

    /** Only a debuggable app manages ad debug logging. */
    public static boolean e(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
