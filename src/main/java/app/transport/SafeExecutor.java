/*
 * Wraps any executor so each task runs inside a guard that logs an exception and returns, which
 * keeps a failing task from reaching the delegate's thread.
 */
package app.transport;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {

    public final Executor delegate;

    // Logs failures instead of letting them escape to the executor's thread.
    public static class SafeRunnable implements Runnable {

        public final Runnable delegate;

        public SafeRunnable(Runnable runnable) {
            this.delegate = runnable;
        }

        @Override
        public void run() {
            // Only Exception is caught here; an Error thrown by the task still propagates.
            try {
                this.delegate.run();
            } catch (Exception e) {
                com.google.android.play.core.appupdate.d_2.i("Executor", "Background execution failure.", e);
            }
        }
    }

    public SafeExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }
}
