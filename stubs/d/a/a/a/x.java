// Stand-in for Play Billing's fixed billing results, under the code's shrunk name d.a.a.a.x; not the
// real Play Billing library. Codes: 0 OK, -1 service disconnected, -2 feature not supported,
// -3 service timeout.
package d.a.a.a;

public final class x {
    public static final g h = result(-2, "Client does not support extra params.");
    public static final g i = result(-2, "Client does not support offer id tokens.");
    public static final g l = result(0, "");
    public static final g m = result(-1, "Service connection is disconnected.");
    public static final g n = result(-3, "Timeout communicating with service.");
    public static final g o = result(-2, "Client does not support subscriptions.");
    public static final g p = result(-2, "Client does not support subscriptions update.");
    public static final g q = result(-2, "Client does not support multi-item purchases.");

    private x() {
    }

    private static g result(int code, String message) {
        g.a_2 builder = g.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
