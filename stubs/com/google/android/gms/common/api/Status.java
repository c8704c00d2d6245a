// Stand-in for Play services' Status; not the real SDK. It offers only what EntityFactory reads.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** f: the intent that can resolve the failure the status reports, or null when there is none. */
public class Status {
    /**
     * This stub has no status code or message, unlike Play services' Status.
     */
    public PendingIntent f;
}
