// Stand-in for the Play services ads client singletons (shrunk name jm); not the real SDK.
package d.d.b.b.i.a;

import android.content.Context;

/** f is the one instance; its a converts screen pixels to density-independent pixels. */
public class jm {
    public static final jm f = new jm();

    public final Units a = new Units();

    public static final class Units {
        /** Pixels to dp, rounded: 300 px at density 2 give 150. Without a context px is returned. */
        public int a(Context context, int px) {
            if (context == null) {
                return px;
            }
            float density = context.getResources().getDisplayMetrics().density;
            if (density <= 0f) {
                return px;
            }
            return Math.round(px / density);
        }
    }
}
