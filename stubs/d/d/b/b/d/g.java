// Stand-in for Play services' availability helper (shrunk name d.d.b.b.d.g); not the real SDK.
package d.d.b.b.d;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class g {
    /** Test-signed packages are accepted only by a debuggable app. */
    public static boolean d(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
