/*
 * Passes a resource through unchanged; the single shared instance can be cast to any element type
 * because it never touches the resource.
 */
package app.transcode;

import app.options.Options;

import com.bumptech.glide.load.engine.s_2;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  public static final UnitTranscoder<?> instance = new UnitTranscoder<>();

  @Override
  public s_2<Z> transcode(s_2<Z> toTranscode, Options options) {
    return toTranscode;
  }
}
