// Stand-in for the Play services ads flag store (shrunk name lm); not the real SDK.
package d.d.b.b.i.a;

import java.util.HashMap;
import java.util.Map;

/** Holds the process's one flag store in d; its c answers flag look-ups. */
public class lm {
    public static final lm d = new lm();

    public final Store c = new Store();

    /** Values set for flags, by key; a flag with no entry takes its own default. */
    public static final class Store {
        private final Map<String, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public synchronized <T> T a(bq<T> flag) {
            if (values.containsKey(flag.key)) {
                return (T) values.get(flag.key);
            }
            return flag.defaultValue;
        }
    }
}
