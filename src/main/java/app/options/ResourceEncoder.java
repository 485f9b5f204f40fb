package app.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

import app.options.a_2;

/**
 * Gives the {@link EncodeStrategy} to use for a resource under the given options.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends a_2<Resource<T>> {
    /**
     * The strategy is chosen from the options given, so it may differ between calls.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
