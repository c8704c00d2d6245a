// Stand-in for androidx.work's ConstraintTrackingWorker; not the real androidx.work library, which no
// registry here serves. Only the members WorkerFutureSetter touches, under the code's shrunk names.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    /** The result b() gives: run the work again later. */
    public static final String RETRY = "retry";

    /** Guards i and j_2. */
    public final Object h_3 = new Object();
    /** Set when the work's constraints stopped holding while it ran. */
    public volatile boolean i;
    /** The worker's outcome. */
    public final SettableFuture j_2 = new SettableFuture();

    /** Ends this run asking for it to be retried. */
    public void b() {
        j_2.set(RETRY);
    }
}
