// Stand-in for the pieces a Play services ads splitter gives (shrunk name cf2); not the real SDK.
package d.d.b.b.i.a;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The pieces of a split string, in order; read-only. */
public class cf2 implements Iterable<String> {
    private final List<String> pieces;

    cf2(List<String> pieces) {
        this.pieces = pieces;
    }

    @Override
    public Iterator<String> iterator() {
        return Collections.unmodifiableList(pieces).iterator();
    }
}
