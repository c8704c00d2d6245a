// Stand-in for a Play services ads flag holder (shrunk name zr); not the real SDK.
package d.d.b.b.i.a;

/** e: whether the full exception reporter (a50) is used (off unless the flag store says otherwise). */
public final class zr {
    public static final bq<Boolean> e = new bq<>("zr.e", Boolean.FALSE);

    private zr() {
    }
}
