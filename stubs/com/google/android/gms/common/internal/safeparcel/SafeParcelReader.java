// Stand-in for Play services' SafeParcelReader, only its ParseException; not the real SDK.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** A parcel that does not hold what its reader expects; the message tells where reading stood. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " (parcel position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
        }
    }
}
