package app.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * A modifiable set of key/value mappings.
 *
 * <p>Keys are {@link Option} instances. {@link #a(MessageDigest)} writes the key bytes and the
 * value of every stored option into the given message digest.
 */
public final class Options implements p2.b_2 {
    public final o.a_2<Option<?>, Object> values = new h3.b_2<>();

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.c; i++) {
            Option<?> key = values.h(i);
            Object value = values.l(i);
            // The raw type lets the value, held as Object, reach the updater without a cast for
            // each option.
            Option.KeyUpdater updater = key.updater;
            // The key bytes are computed once and cached on the option.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(p2.b_2.a);
            }
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    /**
     * Returns the value stored for the given {@link Option}, or the option's default value if
     * none is stored.
     */
    @SuppressWarnings("unchecked")
    @Nullable public <T> T get(@NonNull Option<T> option) {
        // A stored entry wins. Otherwise the default comes from the option itself, not from this
        // map.
        return values.e(option) >= 0
                ? (T) values.getOrDefault(option, null) : option.value;
    }

    /**
     * Adds all of the options in other to this Options.
     *
     * @param other The options to copy.
     */
    public void putAll(@NonNull Options other) {
        values.i(other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Keys compare by name only, so two Options holding same-named keys with equal values
            // are equal.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Must stay in line with equals, since both delegate to values.
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
         +  "values="
         +  values
                + '}';
    }
}
