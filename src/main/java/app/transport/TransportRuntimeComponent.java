/*
 * Builds the transport runtime's dependency graph by hand in the constructor. It wraps the
 * application context in a provider and makes the clock, schema and database factories. These feed
 * the scheduler, work-initializer and synchronization providers, which all lead into one runtime
 * provider. The order matters: each provider is built from fields assigned earlier, and a field
 * read before its assignment would still be null.
 */
package app.transport;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

import pe.r_2;

public final class TransportRuntimeComponent extends le.p_2 {
    /**
     * Wraps the shared ExecutorProvider, whose get creates a new single-thread executor on each
     * call.
     */
    public mn.a_2<Executor> executorProvider = com.google.android.datatransport.runtime.dagger.internal.a_2.a(ExecutorProvider.Holder.INSTANCE);
    public mn.a_2<Context> contextProvider;

    @SuppressWarnings("rawtypes")
    public mn.a_2 schemaManagerProvider;
    public mn.a_2<pe.k_2> schedulerProvider;
    public mn.a_2<oe.h_2> sqliteEventStoreProvider;
    public mn.a_2<ne.a_2> workInitializerProvider;

    public mn.a_2<le.o_2> runtimeProvider;

    public mn.a_2<oe.d_2> synchronizationProvider;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public TransportRuntimeComponent(Context applicationContext, le.d_2$a builder) {
        Objects.requireNonNull(applicationContext, "instance cannot be null");
        com.google.android.datatransport.runtime.dagger.internal.b_2 contextFactory =
                (com.google.android.datatransport.runtime.dagger.internal.b_2)
                        (this.contextProvider = new com.google.android.datatransport.runtime.dagger.internal.b_2<>(applicationContext));
        // The same wallClock and elapsedClock objects go to several factories below.
        re.b_2 wallClock = re.b_2.a_2.a;
        re.c_2 elapsedClock = re.c_2.a_2.a;
        me.e_2 creationContext = new me.e_2(contextFactory, wallClock, elapsedClock);
        mn.a_2<Context> contextProvider = this.contextProvider;
        mn.a_2 schemaFactory = new me.g_2(contextProvider, creationContext);
        // Providers are wrapped in the caching provider unless they already are one.
        this.schemaManagerProvider =
                !(schemaFactory instanceof com.google.android.datatransport.runtime.dagger.internal.a_2)
                        ? new com.google.android.datatransport.runtime.dagger.internal.a_2<>(schemaFactory) : schemaFactory;
        mn.a_2<Context> contextProvider2 = this.contextProvider;
        pe.e_2 dbNameFactory = pe.e_2.a_2.a;
        pe.f_2 dbVersionFactory = pe.f_2.a_2.a;
        r_2 openHelperFactory = new r_2(contextProvider2, dbNameFactory, dbVersionFactory);
        pe.g_2 storeConfig = pe.g_2.a_2.a;
        mn.a_2 storeFactory = new pe.l_2(wallClock, elapsedClock, storeConfig, openHelperFactory);
        // This field holds the factory built from the clocks, storeConfig and openHelperFactory.
        // Later steps pass it, cast raw, where other provider types are expected.
        this.schedulerProvider =
                !(storeFactory instanceof com.google.android.datatransport.runtime.dagger.internal.a_2)
                        ? new com.google.android.datatransport.runtime.dagger.internal.a_2<>(storeFactory) : storeFactory;

        ne.d_2 schedulerConfig = new ne.d_2(wallClock);
        mn.a_2<Context> contextProvider3 = this.contextProvider;
        mn.a_2<pe.k_2> schedulerProvider = this.schedulerProvider;
        // This line both assigns the field and keeps a typed reference for the work initializer
        // below.
        ne.e_2 eventStoreFactory =
                (ne.e_2) (this.sqliteEventStoreProvider =
                        new ne.e_2(contextProvider3, (mn.a_2) schedulerProvider, schedulerConfig, elapsedClock));

        mn.a_2<Executor> executorProvider = this.executorProvider;
        mn.a_2 schemaManagerProvider = this.schemaManagerProvider;
        mn.a_2 storeProvider;
        // The same provider is passed twice, as the work initializer's last two arguments.
        mn.a_2 storeProvider2 = storeProvider = this.schedulerProvider;
        this.workInitializerProvider = new ne.b_2(
                executorProvider,
                schemaManagerProvider,
                eventStoreFactory,
                storeProvider,
                storeProvider2);

        mn.a_2<Context> contextProvider4 = this.contextProvider;
        mn.a_2 schemaManagerProvider2 = this.schemaManagerProvider;
        mn.a_2<pe.k_2> schedulerProvider2 = this.schedulerProvider;
        mn.a_2<oe.h_2> sqliteEventStoreProvider = this.sqliteEventStoreProvider;
        mn.a_2<Executor> executorProvider2 = this.executorProvider;
        // Needs the schema manager, schedulerProvider (twice), the event-store provider, the
        // executor and the wall clock, so it is built only after all of them.
        synchronizationProvider = new oe.e_2(
                contextProvider4,
                schemaManagerProvider2,
                (mn.a_2) schedulerProvider2,
                sqliteEventStoreProvider,
                executorProvider2,
                (mn.a_2) schedulerProvider2,
                wallClock);

        mn.a_2<Executor> executorProvider3 = this.executorProvider;
        mn.a_2<pe.k_2> schedulerProvider3 = this.schedulerProvider;
        mn.a_2<oe.h_2> sqliteEventStoreProvider2 = this.sqliteEventStoreProvider;
        // initializerFactory is not kept in a field; it only feeds the runtime factory.
        oe.g_2 initializerFactory = new oe.g_2(
                executorProvider3,
                (mn.a_2) schedulerProvider3,
                sqliteEventStoreProvider2,
                (mn.a_2) schedulerProvider3);

        mn.a_2<ne.a_2> workInitializerProvider = this.workInitializerProvider;
        mn.a_2<oe.d_2> synchronizationProvider = this.synchronizationProvider;
        mn.a_2 runtimeFactory = new le.q_2(
                wallClock,
                elapsedClock,
                (mn.a_2) workInitializerProvider,
                synchronizationProvider,
                initializerFactory);
        // The runtime provider comes last because it depends on the work-initializer and
        // synchronization providers and on initializerFactory.
        this.runtimeProvider =
                !(runtimeFactory instanceof com.google.android.datatransport.runtime.dagger.internal.a_2)
                        ? new com.google.android.datatransport.runtime.dagger.internal.a_2<>(runtimeFactory) : runtimeFactory;
    }
}
