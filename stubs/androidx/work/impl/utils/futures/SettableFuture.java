// Stand-in for androidx.work's SettableFuture; not the real androidx.work library, which no registry
// here serves. Holds a worker's outcome once: a result, or another future to follow (n, the code's
// shrunk name for that).
package androidx.work.impl.utils.futures;

import d.d.c.a.a.a_2;

public final class SettableFuture {
    private Object result;
    private a_2 followed;

    /** Sets the result; false if the outcome was already given. */
    public synchronized boolean set(Object value) {
        if (isSet()) {
            return false;
        }
        result = value;
        return true;
    }

    /** Makes the outcome that of another future; false if the outcome was already given. */
    public synchronized boolean n(a_2 future) {
        if (isSet()) {
            return false;
        }
        followed = future;
        return true;
    }

    public synchronized boolean isSet() {
        return result != null || followed != null;
    }

    /** The result set, or null. */
    public synchronized Object getResult() {
        return result;
    }

    /** The future followed, or null. */
    public synchronized a_2 getFollowed() {
        return followed;
    }
}
