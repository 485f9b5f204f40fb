/*
 * Schedules a transport event by handing a DispatchTask to an executor. The task gets this
 * scheduler along with the transport context, event context and callback. The scheduler holds its
 * collaborators (executor, backend registry, event store, wall clock and synchronizer) as public
 * fields, which are reachable through the reference passed to the task.
 */
package app.transport.scheduling;

import ie.f_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.transport.g_2;
import app.transport.k_2;
import app.transport.o_2;

import oe.h_2;

import tasks.DispatchTask;

public class DefaultTransportScheduler implements TransportScheduler {
    /**
     * The logger is named after o_2, not after this class.
     */
    public static final Logger LOGGER = Logger.getLogger(o_2.class.getName());
    public final Executor executor;
    public final me.c_2 backendRegistry;
    public final h_2 eventStore;
    public final pe.c_2 wallClock;
    public final qe.a_2 synchronizer;

    public DefaultTransportScheduler(
            final Executor executor, 
            final me.c_2 backendRegistry, 
            final h_2 eventStore, 
            final pe.c_2 wallClock, 
            final qe.a_2 synchronizer) {

        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.wallClock = wallClock;
        this.synchronizer = synchronizer;
    }


    @Override
    public void schedule(final k_2 transportContext, final g_2 eventContext, final f_2 schedulingCallback) {
        // schedule returns at once without calling the callback itself, and the task runs on
        // whatever thread the executor chooses.
        executor.execute(
                new DispatchTask(this, transportContext, schedulingCallback, eventContext)
        );
    }
}
