// Stand-in for the Play services ads debug-logging updater (shrunk name v0); not the real SDK.
package d.d.b.b.a.x.b;

import android.content.Context;
import android.provider.Settings;

import d.d.b.b.i.a.ca0;
import d.d.b.b.i.a.rk2;

/** Works out whether ad debug logging is on and records it in ca0.c. */
public class v0 {
    private final Context context;

    public v0(Context context) {
        this.context = context;
    }

    /**
     * Debug logging is on while the device allows USB debugging (Settings.Global.ADB_ENABLED).
     * The answer is stored under ca0.b's lock; the future gives it, or the error that stopped it.
     */
    public rk2<Boolean> b() {
        rk2<Boolean> result = new rk2<>();
        try {
            boolean enabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
            synchronized (ca0.b) {
                ca0.c = enabled;
            }
            result.complete(enabled);
        } catch (RuntimeException error) {
            result.completeExceptionally(error);
        }
        return result;
    }
}
