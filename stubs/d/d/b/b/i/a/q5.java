// Stand-in for the Play services platform-version holder (shrunk name q5); not the real SDK.
package d.d.b.b.i.a;

import android.os.Build;

/** a: the API level of the device the app runs on. */
public final class q5 {
    public static final int a = Build.VERSION.SDK_INT;

    private q5() {
    }
}
