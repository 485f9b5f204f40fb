/*
 * Encodes a Bitmap resource into a byte array resource using a fixed compression format and
 * quality, JPEG at 100 by default.
 */
package app.transcode;

import android.graphics.Bitmap;

import app.bytes.ByteArrayResource;
import app.options.Options;

import com.bumptech.glide.load.engine.s_2;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final int quality;
  public final Bitmap.CompressFormat format;

  public BitmapToBytesTranscoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapToBytesTranscoder(Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Override
  public s_2<byte[]> transcode(s_2<Bitmap> input, Options options) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    input.get().compress(format, quality, output);
    // c() is called on the input only after compress has read the bitmap, and the returned
    // resource holds just the encoded bytes.
    input.c();
    return new ByteArrayResource(output.toByteArray());
  }
}
