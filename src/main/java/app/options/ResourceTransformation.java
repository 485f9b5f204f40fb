/*
 * Contract that turns a Glide resource into a resource of the same type for a target width and
 * height.
 */
package app.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import app.options.b_2;

public interface ResourceTransformation<T> extends b_2 {

    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
