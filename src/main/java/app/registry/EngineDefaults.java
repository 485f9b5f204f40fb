/*
 * Groups shared state keyed by EngineKey: a map from keys to cached q_2 values, an atomic slot
 * holding one current key, and a single static fallback instance.
 */
package app.registry;

import app.transcode.UnitTranscoder;

import com.bumptech.glide.load.engine.h_2;
import com.bumptech.glide.load.engine.q_2;

import keys.EngineKey;

import collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class EngineDefaults {
    public final ArrayMap<EngineKey, q_2<?, ?, ?>> cache = new ArrayMap<EngineKey, q_2<?, ?, ?>>();

    public final AtomicReference<EngineKey> currentKey = new AtomicReference<EngineKey>();

    // Placeholder path with no decoders, used to mark that no real path exists.
    public static final q_2<?, ?, ?> EMPTY_RESULT = new q_2<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new h_2<>(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new UnitTranscoder<Object>(),
                            null)),
            null);
}
