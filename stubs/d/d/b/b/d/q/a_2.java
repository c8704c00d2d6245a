// Stand-in for Play services' package-manager wrapper (shrunk name d.d.b.b.d.q.a_2); not the real SDK.
package d.d.b.b.d.q;

import android.content.Context;

/** Wraps the context, held in a, whose services the package checks use. */
public class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }
}
