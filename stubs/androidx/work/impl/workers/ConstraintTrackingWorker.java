// Stand-in for androidx.work's ConstraintTrackingWorker; not the real androidx.work library, which no
// registry here serves. Only the members WorkerFutureSetter touches.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    /** The result setFutureRetry() gives: run the work again later. */
    public static final String RETRY = "retry";

    /** Guards mAreConstraintsUnmet and mFuture. */
    public final Object mLock = new Object();
    /** Set when the work's constraints stopped holding while it ran. */
    public volatile boolean mAreConstraintsUnmet;
    /** The worker's outcome. */
    public final SettableFuture mFuture = new SettableFuture();

    /** Ends this run asking for it to be retried. */
    public void setFutureRetry() {
        // This stub stores the string RETRY, where androidx.work sets the value
        // ListenableWorker.Result.retry().
        mFuture.set(RETRY);
    }
}
