// Stand-in for Play services' ApiException; not the real SDK.
package com.google.android.gms.common.api;

/** A failed Play services call, carrying the status it failed with. */
public class ApiException extends Exception {
    /**
     * The status cannot be read back here; the real ApiException offers getStatusCode.
     */
    private final Status status;

    public ApiException(Status status) {
        super("Play services call failed");
        this.status = status;
    }
}
