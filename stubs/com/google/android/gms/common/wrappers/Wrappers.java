// Stand-in for Play services' Wrappers; not the real SDK.
package com.google.android.gms.common.wrappers;

import android.content.Context;

/** Hands out one wrapper for the application context, made anew when that context changes. */
public class Wrappers {
    private static PackageManagerWrapper wrapper;

    public static synchronized PackageManagerWrapper packageManager(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (wrapper == null || wrapper.a != applicationContext) {
            wrapper = new PackageManagerWrapper(applicationContext);
        }
        return wrapper;
    }
}
