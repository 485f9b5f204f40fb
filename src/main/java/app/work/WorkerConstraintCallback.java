package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.concurrent.ResultFuture;

/** Under the worker's lock, either calls {@code i()} on a {@link ConstraintTrackingWorker} or hands it the future. */
public class WorkerConstraintCallback implements Runnable {

    /**
     * The worker's g field is the lock, and its h flag chooses between calling i() and passing the
     * future to w.l().
     */
    public final ConstraintTrackingWorker worker;
    public final ResultFuture callback;

    public WorkerConstraintCallback(
            ConstraintTrackingWorker worker, ResultFuture callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Checking h and acting on it both happen under the worker.g lock, so h cannot change
        // between the test and the chosen call.
        synchronized (worker.g) {
            if (worker.h) {
                worker.i();
            } else {
                worker.w.l(callback);
            }
        }
    }
}
