// Stand-in for the Play Games call wrapper, under the code's shrunk name d.d.b.b.i.h.b_2; not the
// real Play services SDK. Wraps a call (h) so the leaderboards client (i) can run it.
package d.d.b.b.i.h;

public final class b_2 {
    final h call;

    private b_2(h call) {
        this.call = call;
    }

    public static b_2 f(h call) {
        return new b_2(call);
    }
}
