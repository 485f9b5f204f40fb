/*
 * Builds cross-fade transitions for drawables, configured through the nested Builder with a
 * duration (300 ms unless one is given) and a cross-fade flag. Images served from the memory cache
 * get the shared no-op transition, so they appear at once. Every other source reuses one lazily
 * created DrawableCrossFadeTransition.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
  public static class Builder {
    public final int duration;
    public boolean isCrossFadeEnabled;

    public Builder() {
      this(DrawableCrossFadeFactory.DEFAULT_DURATION_MS);
    }

    public Builder(int durationMillis) {
      duration = durationMillis;
    }

    public DrawableCrossFadeFactory build() {
      return new DrawableCrossFadeFactory(duration, isCrossFadeEnabled);
    }
  }

  private static final int DEFAULT_DURATION_MS = 300;
  public final int duration;
  public final boolean crossFadeEnabled;
  public DrawableCrossFadeTransition transition;

  public DrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
    this.duration = duration;
    this.crossFadeEnabled = isCrossFadeEnabled;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Transition2<Drawable> build(DataSource dataSource, boolean isFirstResource) {
    if (dataSource == DataSource.MEMORY_CACHE) {
      return (Transition2<Drawable>) NoTransition.NO_TRANSITION;
    }
    // The transition holds only final settings, so one instance is shared by every later build of
    // this factory.
    if (transition == null) {
      transition = new DrawableCrossFadeTransition(duration, crossFadeEnabled);
    }
    return transition;
  }
}
