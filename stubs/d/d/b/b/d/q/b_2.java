// Stand-in for Play services' wrapper factory (shrunk name d.d.b.b.d.q.b_2); not the real SDK.
package d.d.b.b.d.q;

import android.content.Context;

/** Hands out one wrapper for the application context, made anew when that context changes. */
public class b_2 {
    private static a_2 wrapper;

    public static synchronized a_2 a(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (wrapper == null || wrapper.a != applicationContext) {
            wrapper = new a_2(applicationContext);
        }
        return wrapper;
    }
}
