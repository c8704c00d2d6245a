// Stand-in for the Play Games call that yields the intent showing every leaderboard, under the
// code's shrunk name d.d.b.b.i.h.h; not the real Play services SDK.
package d.d.b.b.i.h;

import android.content.Intent;

public final class h {
    public static final h a = new h();

    private h() {
    }

    /** The intent that shows all leaderboards (a plain Intent; nothing here answers it). */
    Intent run() {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
    }
}
