package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another on the wrapped executor.
 */
public class b0_2 implements Executor {
    public Runnable c;
    public final Executor a;
    public final ArrayDeque<Runnable> b = new ArrayDeque<>();

    public b0_2(Executor delegate) {
        this.a = delegate;
    }

    public synchronized void execute(final Runnable command) {
        this.b.offer(new Runnable() {
            public void run() {
                try {
                    command.run();
                } finally {
                    // Chaining the next task in finally keeps the queue moving even when a task
                    // throws.
                    b0_2.this.a();
                }
            }
        });
        // c is non-null while a task runs, so draining starts only when idle and tasks never
        // overlap.
        if (this.c == null) {
            a();
        }
    }

    /** Takes the next queued task, if any, and hands it to the wrapped executor. */
    public synchronized void a() {
        Runnable poll = this.b.poll();
        this.c = poll;
        if (poll != null) {
            this.a.execute(this.c);
        }
    }
}
