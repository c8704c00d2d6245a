// Stand-in for Play services' task executors, under the code's shrunk name d.d.b.b.l.k; not the real
// Play services SDK.
package d.d.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k {
    /** Runs on the Android main (UI) thread. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private k() {
    }
}
