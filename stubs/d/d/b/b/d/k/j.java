// Stand-in for Play services' resolvable API failure (shrunk name d.d.b.b.d.k.j); not the real SDK.
package d.d.b.b.d.k;

import com.google.android.gms.common.api.Status;

/** A failed call whose status holds an intent that can resolve it. */
public class j extends b_2 {
    public j(Status status) {
        super(status);
    }
}
