// Stand-in for the Play services ads flag list (shrunk name jq); not the real SDK.
package d.d.b.b.i.a;

/**
 * The flags EntityFactory reads. The defaults are this stand-in's own: every switch off, the
 * package list empty and the overlay window flags 0.
 */
public final class jq {
    public static final bq<Boolean> H1 = new bq<>("jq.H1", Boolean.FALSE);
    public static final bq<Boolean> I1 = new bq<>("jq.I1", Boolean.FALSE);
    public static final bq<Boolean> G4 = new bq<>("jq.G4", Boolean.FALSE);
    public static final bq<Boolean> J4 = new bq<>("jq.J4", Boolean.FALSE);
    public static final bq<String> H4 = new bq<>("jq.H4", "");
    public static final bq<Boolean> Q3 = new bq<>("jq.Q3", Boolean.FALSE);
    public static final bq<Boolean> F4 = new bq<>("jq.F4", Boolean.FALSE);
    public static final bq<Integer> I4 = new bq<>("jq.I4", 0);
    public static final bq<Boolean> B4 = new bq<>("jq.B4", Boolean.FALSE);

    private jq() {
    }
}
