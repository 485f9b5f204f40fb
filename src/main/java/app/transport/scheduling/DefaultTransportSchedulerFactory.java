/*
 * Builds a DefaultTransportScheduler from five providers, one for each constructor argument.
 * Nothing is resolved at construction. Each get call asks every provider again and returns a fresh
 * scheduler, so whether collaborators are shared between schedulers depends on the providers.
 */
package app.transport.scheduling;

import java.util.concurrent.Executor;

import oe.h_2;

public final class DefaultTransportSchedulerFactory implements mn.a_2 {

    public final mn.a_2<Executor> executorProvider;
    public final mn.a_2<me.c_2> backendRegistryProvider;
    public final mn.a_2<h_2> storeProvider;
    public final mn.a_2<pe.c_2> wallClockProvider;
    public final mn.a_2<qe.a_2> synchronizerProvider;

    public DefaultTransportSchedulerFactory(
            final mn.a_2<Executor> executorProvider, 
            final mn.a_2<me.c_2> backendRegistryProvider, 
            final mn.a_2<h_2> storeProvider, 
            final mn.a_2<pe.c_2> wallClockProvider, 
            final mn.a_2<qe.a_2> synchronizerProvider) {

        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.storeProvider = storeProvider;
        this.wallClockProvider = wallClockProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public Object get() {
        // Providers are resolved in constructor-argument order: executor, backend registry, store,
        // wall clock, then synchronizer. The result is typed as Object because the provider
        // interface is used raw.
        return new DefaultTransportScheduler(
                executorProvider.get(),
                backendRegistryProvider.get(),
                storeProvider.get(),
                wallClockProvider.get(),
                synchronizerProvider.get()
        );
    }
}
