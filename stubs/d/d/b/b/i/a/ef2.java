// Stand-in for a Play services ads string splitter (shrunk name ef2); not the real SDK.
package d.d.b.b.i.a;

import java.util.ArrayList;
import java.util.List;

/** Splits text at every character the matcher accepts; empty pieces are kept. */
public class ef2 {
    private final re2 separator;

    private ef2(re2 separator) {
        this.separator = separator;
    }

    public static ef2 a(re2 separator) {
        return new ef2(separator);
    }

    /** "a;b;" split at ';' gives "a", "b" and "". */
    public Iterable<String> b(CharSequence text) {
        List<String> pieces = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (separator.matches(text.charAt(i))) {
                pieces.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        pieces.add(text.subSequence(start, text.length()).toString());
        return new cf2(pieces);
    }
}
