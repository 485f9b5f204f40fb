/*
 * Encodes a Drawable resource to bytes by choosing a delegate from the drawable's runtime type. A
 * BitmapDrawable's bitmap is rewrapped with e_2.e and the bitmap pool, then handed to the bitmap
 * transcoder. An AnimatedGifDrawable resource is passed unchanged to the GIF transcoder.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.gif.AnimatedGifDrawable;
import app.options.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.c_2;
import com.bumptech.glide.load.engine.s_2;
import com.bumptech.glide.load.resource.bitmap.e_2;

public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final c_2 bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<AnimatedGifDrawable, byte[]> gifTranscoder;

  public DrawableToBytesTranscoder(c_2 bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      ResourceTranscoder<AnimatedGifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Override
  public s_2<byte[]> transcode(s_2<Drawable> input, Options options) {
    Drawable drawable = input.get();
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transcode(e_2.e(((BitmapDrawable)drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof AnimatedGifDrawable) {
      // The double cast through raw s_2 reuses the same resource object and relies on the
      // instanceof check above to match the GIF transcoder's input type.
      return gifTranscoder.transcode((s_2<AnimatedGifDrawable>) (s_2) input, options);
    } else {
      // Any other drawable type yields null, so callers must handle a missing result.
      return null;
    }
  }
}
