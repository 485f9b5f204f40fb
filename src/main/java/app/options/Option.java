package app.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * An immutable key to look up values in an {@link Options} object.
 *
 * <p>Note that {@link #equals(Object)} and {@link #hashCode()} are function of {@link #key}.
 *
 * <p>The {@link #updater} decides how the key bytes and the stored value are written into a
 * message digest.
 *
 * @param <T> The type of the value that can be stored with the key.
 */
@SuppressWarnings("WeakerAccess")
public final class Option<T> {
    /**
     * Shared updater that writes nothing, so options made with of() leave a digest unchanged.
     */
    public static final KeyUpdater<Object> EMPTY_UPDATER = new KeyUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value,
                @NonNull MessageDigest messageDigest) { }
    };
    public final T value;
    public final String key;
    public final KeyUpdater<T> updater;
    /**
     * Filled lazily by Options.a. Two threads filling it at once write equal bytes from the same
     * key.
     */
    public volatile byte[] keyBytes;

    /**
     * Creates an option with the given key and default value that writes nothing into a digest.
     */
    @NonNull
    public static <T> Option<T> of(String key, T value) {
        return new Option<T>(key, value, Option.<T>emptyUpdater());
    }

    /**
     * Returns {@link #EMPTY_UPDATER} typed for the option's value.
     */
    @SuppressWarnings("unchecked")
    private static <T> KeyUpdater<T> emptyUpdater() {
        // The unchecked cast cannot fail at use, because this updater never reads its value
        // argument.
        return (KeyUpdater<T>) EMPTY_UPDATER;
    }

    /**
     * The key must not be null or empty and the updater must not be null.
     */
    public Option(@NonNull String key, T value, @NonNull KeyUpdater<T> updater) {
        // TextUtils.isEmpty rejects both null and "", so key is never null or empty after this
        // check.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }

    @Override
    public boolean equals(Object o) {
        // Only the key is compared. Options with the same key but different defaults or updaters
        // are equal.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the key alone, so it stays consistent with equals.
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='" + key + '\''
                + '}';
    }

    /**
     * Writes the key bytes and the value of an option into a message digest.
     * @param <T> The type of the option's value
     */
    public interface KeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value,
                @NonNull MessageDigest messageDigest);
    }
}
