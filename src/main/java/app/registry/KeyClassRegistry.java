/*
 * Holds a single EngineKey in an atomic reference alongside a map from keys to lists of classes.
 */
package app.registry;

import keys.EngineKey;

import collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class KeyClassRegistry {

    public final AtomicReference<EngineKey> key = new AtomicReference<EngineKey>();

    public final ArrayMap<EngineKey, List<Class<?>>> keyClasses =
            new ArrayMap<EngineKey, List<Class<?>>>();
}
