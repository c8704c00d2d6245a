/*
 * Runnable that, while holding the worker's lock, marks the worker for retry when its constraints
 * are unmet, and otherwise links the worker's result future to the given one.
 */
package app.worker.bridge;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class WorkerFutureSetter implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public WorkerFutureSetter(ConstraintTrackingWorker worker1, ListenableFuture future1) {
        worker=worker1;
        future=future1;
    }

    @Override
    public void run() {
        // The unmet-constraints check and the future update happen together under mLock, so other
        // code locking the same object sees both or neither.
        synchronized(worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
