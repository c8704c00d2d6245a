// Stand-in for a Play services ads character matcher (shrunk name re2); not the real SDK.
package d.d.b.b.i.a;

/** Matches one separator character. */
public class re2 {
    private final char separator;

    public re2(char separator) {
        this.separator = separator;
    }

    boolean matches(char c) {
        return c == separator;
    }
}
