// Stand-in for the Play services ads version record (shrunk name zzcct); not the real SDK.
package com.google.android.gms.internal.ads;

import android.os.Build;

/** Which platform the ads code runs on, for reports. */
public class zzcct {
    private final int apiLevel;

    private zzcct(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    /** The record for this process. */
    public static zzcct l0() {
        return new zzcct(Build.VERSION.SDK_INT);
    }

    @Override
    public String toString() {
        return "API level " + apiLevel;
    }
}
