/*
 * Cross-fades an ImageView from what it shows to the new drawable. It installs a two-layer
 * TransitionDrawable, starts it for the configured duration, and always reports true.
 */
package app.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import e3.e_2;
import e3.j_2;

public class DrawableCrossFadeTransition implements Transition2<Drawable> {
  public final int duration;
  public final boolean crossFadeEnabled;

  public DrawableCrossFadeTransition(int duration, boolean crossFadeEnabled) {
    this.duration = duration;
    this.crossFadeEnabled = crossFadeEnabled;
  }

  @Override
  public boolean transition(Drawable current, ViewAdapter adapter) {
    // The adapter must be an e_2 whose b field holds an ImageView; any other adapter fails with a
    // ClassCastException.
    j_2 target = (e_2) adapter;
    final Drawable currentDrawable = ((ImageView) target.b).getDrawable();
    // Fade in from a transparent drawable when the view shows nothing yet.
    Drawable previous = currentDrawable == null ? new ColorDrawable(0) : currentDrawable;

    TransitionDrawable transitionDrawable =
        new TransitionDrawable(new Drawable[] {
            previous,
            current,
        });
    // With cross-fade off, only the new layer fades in, drawn over the old one, which stays
    // visible beneath it until the end.
    transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
    transitionDrawable.startTransition(duration);
    ((ImageView) target.b).setImageDrawable(transitionDrawable);
    return true;
  }
}
