// Stand-in for a Play services ads flag holder (shrunk name ur); not the real SDK.
package d.d.b.b.i.a;

/** a: whether verbose ad logging may be written (off unless the flag store says otherwise). */
public final class ur {
    public static final bq<Boolean> a = new bq<>("ur.a", Boolean.FALSE);

    private ur() {
    }
}
