// Stand-in for Play services' GooglePlayServicesUtilLight; not the real SDK.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class GooglePlayServicesUtilLight {
    /** Test-signed packages are accepted only by a debuggable app. */
    public static boolean honorsDebugCertificates(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
