/*
 * Converts a decoded Bitmap resource into a BitmapDrawable resource bound to the Resources given
 * at construction, delegating the wrapping to t_2.e.
 */
package app.transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.options.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.c_2;
import com.bumptech.glide.load.engine.s_2;
import com.bumptech.glide.load.resource.bitmap.t_2;

import java.util.Objects;

public class BitmapToBitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapToBitmapDrawableTranscoder(Context context) {
    this(context.getResources());
  }

  @Deprecated
  public BitmapToBitmapDrawableTranscoder(Resources resources, c_2 bitmapPool) {
    this(resources);
  }

  public BitmapToBitmapDrawableTranscoder(Resources resources) {
    // A null Resources fails here with NullPointerException rather than later in transcode.
    this.resources = Objects.requireNonNull(resources, "Argument must not be null");
  }

  @Override
  public s_2<BitmapDrawable> transcode(s_2<Bitmap> input, Options options) {
    return t_2.e(resources, input);
  }
}
