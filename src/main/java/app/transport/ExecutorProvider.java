/*
 * Each get returns a new single-thread executor wrapped so that task failures are logged. Holder
 * keeps one shared provider instance.
 */
package app.transport;

import java.util.concurrent.Executors;

public final class ExecutorProvider implements mn.a_2 {
    public static final class Holder {
        public static final ExecutorProvider INSTANCE = new ExecutorProvider();
    }

    @Override
    public Object get() {
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }
}
