// Stand-in for a Play services ads flag (shrunk name bq); not the real SDK.
package d.d.b.b.i.a;

/** One named setting with the value it takes when the flag store holds none for it. */
public class bq<T> {
    final String key;
    final T defaultValue;

    public bq(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The flag's current value, as the flag store lm.d.c answers it. */
    public T d() {
        return lm.d.c.a(this);
    }
}
