// Stand-in for Play services' PackageManagerWrapper; not the real SDK. Its context field keeps the
// code's shrunk name a, which is internal in the real SDK too.
package com.google.android.gms.common.wrappers;

import android.content.Context;

/** Wraps the context, held in a, whose services the package checks use. */
public class PackageManagerWrapper {
    public final Context a;

    /**
     * This stub only holds the context and offers none of the real wrapper's package queries.
     */
    public PackageManagerWrapper(Context context) {
        this.a = context;
    }
}
