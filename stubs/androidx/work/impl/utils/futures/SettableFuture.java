// Stand-in for androidx.work's SettableFuture; not the real androidx.work library, which no registry
// here serves. Holds a worker's outcome once: a result, or another future to follow.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFuture {
    private Object result;
    private ListenableFuture followed;

    /** Sets the result; false if the outcome was already given. */
    public synchronized boolean set(Object value) {
        if (isSet()) {
            return false;
        }
        // In this stub, set(null) leaves the outcome unset, so a later set can still succeed;
        // androidx's SettableFuture completes on a null value.
        result = value;
        return true;
    }

    /** Makes the outcome that of another future; false if the outcome was already given. */
    public synchronized boolean setFuture(ListenableFuture future) {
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
    public synchronized ListenableFuture getFollowed() {
        return followed;
    }
}
