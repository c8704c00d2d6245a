// Stand-in for the Play services ads plain exception reporter (shrunk name b50); not the real SDK.
package d.d.b.b.i.a;

import android.util.Log;

/** Reports an exception with only the place it was caught. */
public class b50 extends a50 {
    public b50() {
        super();
    }

    @Override
    public void a(Throwable error, String where) {
        Log.w("Ads", "Exception in " + where, error);
    }
}
