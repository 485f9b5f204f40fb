package app.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

import e3.j_2;

/**
 * A base factory class for transitions that wraps a resource in a {@code BitmapDrawable} before
 * delegating to a wrapped {@code Transition}.
 *
 * @param <R> The type of resource that will be wrapped in a {@code BitmapDrawable}.
 */
public abstract class BitmapContainerTransitionFactory<R> implements TransitionFactory<R> {
  public final TransitionFactory<Drawable> drawableFactory;

  public BitmapContainerTransitionFactory(TransitionFactory<Drawable> drawableTransitionFactory) {
    this.drawableFactory = drawableTransitionFactory;
  }

  /**
   * Returns a bitmap for the given resource.
   */
  public abstract Bitmap toBitmap(R resource);

  @Override
  public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
    Transition2<Drawable> drawableTransition = drawableFactory.build(dataSource, isFirstResource);
    return new BitmapContainerTransition(drawableTransition);
  }

  public final class BitmapContainerTransition implements Transition2<R> {
    public final Transition2<Drawable> drawableTransition;

    public BitmapContainerTransition(Transition2<Drawable> transition) {
      this.drawableTransition = transition;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
      Resources resources = ((j_2) adapter).b.getResources();
      BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, toBitmap(current));
      return drawableTransition.transition(bitmapDrawable, adapter);
    }
  }
}
