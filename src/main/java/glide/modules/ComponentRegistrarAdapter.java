/*
 * No-op base for ComponentRegistrar, so subclasses override registerComponents only when they need
 * to.
 */
package glide.modules;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class ComponentRegistrarAdapter implements ComponentRegistrar {
    @Override
    public void registerComponents(
            Context context,
            Glide glide,
            Registry registry
    ) {}
}
