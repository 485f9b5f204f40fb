/*
 * Factory for Bitmap resources: toBitmap hands the bitmap back unchanged, and the base class wraps
 * it in a BitmapDrawable.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTransitionFactory extends BitmapContainerTransitionFactory<Bitmap> {
  public BitmapTransitionFactory(TransitionFactory<Drawable> drawableTransitionFactory) {
    super(drawableTransitionFactory);
  }

  @Override
  public Bitmap toBitmap(Bitmap current) {
    return current;
  }
}
