// Stand-in for Play services' parcel parse error (shrunk name d.d.b.b.d.m.l.a_2); not the real SDK.
package d.d.b.b.d.m.l;

import android.os.Parcel;

/** A parcel that does not hold what its reader expects; the message tells where reading stood. */
public class a_2 extends RuntimeException {
    public a_2(String message, Parcel parcel) {
        super(message + " (parcel position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
    }
}
