/*
 * Creates an oe.a_2 instance from a context, a wall clock and a scheduler config, all taken from
 * providers on each get call. The monotonic clock provider is also queried, although its value is
 * not used.
 */
package app.transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class SchedulingModuleFactory implements mn.a_2 {
    
    public final mn.a_2<Context> contextProvider;
    public final mn.a_2<pe.c_2> wallClockProvider;
    public final mn.a_2<SchedulerConfig> configProvider;
    public final mn.a_2<re.a_2> monotonicClockProvider;

    public SchedulingModuleFactory(
            final mn.a_2<Context> contextProvider, 
            final mn.a_2<pe.c_2> wallClockProvider, 
            final mn.a_2<SchedulerConfig> configProvider, 
            final mn.a_2<re.a_2> monotonicClockProvider
    ) {
        this.contextProvider = contextProvider;
        this.wallClockProvider = wallClockProvider;
        this.configProvider = configProvider;
        this.monotonicClockProvider = monotonicClockProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        pe.c_2 wallClock = wallClockProvider.get();
        SchedulerConfig config = configProvider.get();
        // Resolved even though the scheduler does not take it.
        monotonicClockProvider.get();
        // Arguments are passed in the order context, wall clock, config, and each get call returns
        // a new instance.
        return new oe.a_2(
                context,
                wallClock,
                config
        );
    }
}
