package app.worker.bridge;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class WorkerFutureSetter implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final d.d.c.a.a.a_2 future;

    public WorkerFutureSetter(ConstraintTrackingWorker worker1, d.d.c.a.a.a_2 future1) {
        worker=worker1;
        future=future1;
    }

    @Override
    public void run() {
        // Checks the flag and acts on it under the worker's lock, so neither can change between
        // the two steps.
        synchronized(worker.h_3) {
            if (worker.i) {
                worker.b();
            } else {
                worker.j_2.n(future);
            }
        }
    }
}
