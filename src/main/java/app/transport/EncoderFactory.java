/*
 * Creates EncodedEventTransport instances that share one context and one event store, but only for
 * encodings in the supported set. Any other encoding raises an IllegalArgumentException that lists
 * the supported encodings.
 */
package app.transport;

import java.util.Set;

import app.transport.k_2;
import app.transport.n_2;

public final class EncoderFactory implements ie.e_2 {
    public final Set<ie.b_2> encodings;
    public final k_2 transportContext;
    public final n_2 eventStoreConfig;

    @Override
    public <T> ie.d_2<T> a(
            String transportName,
            Class<T> payloadType,
            ie.b_2 encoding,
            ie.c_2<T, byte[]> payloadTransformer) {
        // Support is decided by the set's own contains, so it depends on how the encoding objects
        // define equality.
        if (encodings.contains(encoding)) {
            return new EncodedEventTransport<>(
                    transportContext, transportName, encoding, payloadTransformer, eventStoreConfig);
        }
        throw new IllegalArgumentException(
                String.format(
                        "%s is not supported byt this factory. Supported encodings are: %s.",
                        encoding, encodings));
    }

    public EncoderFactory(
            Set<ie.b_2> encodings,
            k_2 transportContext,
            n_2 eventStore) {
        this.encodings = encodings;
        this.transportContext = transportContext;
        this.eventStoreConfig = eventStore;
    }
}
