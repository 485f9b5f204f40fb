/*
 * Callback through which a module adds its components to Glide's registry.
 */
package glide.modules;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface ComponentRegistrar {
    void registerComponents(
            Context context, Glide glide, Registry registry);
}
