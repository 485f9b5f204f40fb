/*
 * Builds the transport SchedulerConfig from a monotonic clock provider, with one entry for each
 * priority. DEFAULT, HIGHEST and VERY_LOW each get a value made by their own builder. VERY_LOW is
 * also given the NETWORK_UNMETERED and DEVICE_IDLE flags. The clock and the filled map are then
 * checked before the config object is created.
 */
package app.transport.scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class SchedulerConfigFactory implements mn.a_2 {

    public final mn.a_2<re.a_2> monotonicClockProvider;

    public SchedulerConfigFactory(final mn.a_2<re.a_2> monotonicClockProvider) {
        this.monotonicClockProvider = monotonicClockProvider;
    }

    @Override
    public Object get() {
        final re.a_2 clock = monotonicClockProvider.get();
        final SchedulerConfig.a_2 builder = new SchedulerConfig.a_2();

        // DEFAULT and HIGHEST share the same second value and differ only in their first, 30000
        // versus 1000.
        Priority priority = Priority.DEFAULT;
        final SchedulerConfig.b_2.a_2 defaultBuilder = SchedulerConfig.b_2.a();
        defaultBuilder.b(30000L);
        defaultBuilder.d(86400000L);
        SchedulerConfig.b_2 configValue = defaultBuilder.a();
        builder.b.put(priority, configValue);

        priority = Priority.HIGHEST;
        final SchedulerConfig.b_2.a_2 highestBuilder = SchedulerConfig.b_2.a();
        highestBuilder.b(1000L);
        highestBuilder.d(86400000L);
        configValue = highestBuilder.a();
        builder.b.put(priority, configValue);

        priority = Priority.VERY_LOW;
        final SchedulerConfig.b_2.a_2 veryLowBuilder = SchedulerConfig.b_2.a();
        veryLowBuilder.b(86400000L);
        veryLowBuilder.d(86400000L);
        veryLowBuilder.c(
                Collections.unmodifiableSet(
                        new HashSet<SchedulerConfig.Flag>(Arrays.asList(new SchedulerConfig.Flag[]{
                                SchedulerConfig.Flag.NETWORK_UNMETERED,
                                SchedulerConfig.Flag.DEVICE_IDLE
                        })))
        );
        configValue = veryLowBuilder.a();
        builder.b.put(priority, configValue);

        builder.a = clock;
        // A provider that returns null makes get throw NullPointerException here, before any
        // config is built.
        if (builder.a == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // The check compares the number of configured keys against every Priority constant. With
        // three puts it passes only while Priority has at most three values, so adding a constant
        // without a matching put makes get throw IllegalStateException.
        if (builder.b.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }

        final Map<Priority, SchedulerConfig.b_2> configs = builder.b;
        // The filled map goes only to the built config, and the builder is given a fresh empty
        // map, so the config holds the sole reference to its entries.
        builder.b = new HashMap<Priority, SchedulerConfig.b_2>();

        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(builder.a, configs);
    }
}
