/*
 * Holds an ordered, mutable list of entries, each pairing a class with a decoder for values of
 * that class; the shared type parameter ties both halves to the same T.
 */
package app.registry;

import app.options.ResourceDecoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<EncoderListEntry<?>> encoders = new ArrayList<>();

    public static final class EncoderListEntry<T> {
        public final Class<T> type;
        public final ResourceDecoder<T> encoder;

        public EncoderListEntry(Class<T> type, ResourceDecoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }

    }
}
