// Stand-in for Play services' API failure exception (shrunk name d.d.b.b.d.k.b_2); not the real SDK.
package d.d.b.b.d.k;

import com.google.android.gms.common.api.Status;

/** A failed Play services call, carrying the status it failed with. */
public class b_2 extends Exception {
    private final Status status;

    public b_2(Status status) {
        super("Play services call failed");
        this.status = status;
    }
}
