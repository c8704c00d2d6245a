// Stand-in for Play services' ResolvableApiException; not the real SDK.
package com.google.android.gms.common.api;

/** A failed call whose status holds an intent that can resolve it. */
public class ResolvableApiException extends ApiException {
    /**
     * This stub lacks the real class's getResolution and startResolutionForResult.
     */
    public ResolvableApiException(Status status) {
        super(status);
    }
}
