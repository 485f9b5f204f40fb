/*
 * Plays a short press pulse on a view holder's root view with ViewPropertyAnimator. The shrink
 * step registers a second instance as its end action, and that instance scales the view back. Each
 * step reads the root view again when it runs, so a null root view skips that step.
 */
package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationRunnable implements Runnable {

    /**
     * Picks the branch in run: 0 is the shrink step, and any other value falls to default, which
     * is the restore step.
     */
    public final int mode;

    public final ViewPagerSnippetType2ItemViewHolder holder;

    @Override
    public final void run() {
        // Mode 0 shrinks the view slightly and then queues mode 1, which restores its size.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");

                View view = holder.getRootView();
                if (view != null) {
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        // At 0.96 a 200 px wide view shows at 192 px. The 75 ms shrink plus the 50
                        // ms restore make a pulse of 125 ms.
                        ViewPropertyAnimator scaleX = animate.scaleX(0.96f);
                        if (scaleX != null) {
                            ViewPropertyAnimator scaleY = scaleX.scaleY(0.96f);
                            if (scaleY != null) {
                                ViewPropertyAnimator duration = scaleY.setDuration(75L);
                                if (duration != null) {
                                    // Chaining through withEndAction means the restore starts only
                                    // after the 75 ms shrink has run, not at the same time on the
                                    // same scale properties.
                                    ViewPropertyAnimator withEndAction = duration.withEndAction(new AnimationRunnable(holder, 1));
                                    if (withEndAction != null) {
                                        withEndAction.start();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");

                View view2 = holder.getRootView();
                if (view2 != null) {
                    ViewPropertyAnimator animate2 = view2.animate();
                    if (animate2 != null) {
                        ViewPropertyAnimator scaleX2 = animate2.scaleX(1.0f);
                        if (scaleX2 != null) {
                            ViewPropertyAnimator scaleY2 = scaleX2.scaleY(1.0f);
                            if (scaleY2 != null) {
                                ViewPropertyAnimator duration2 = scaleY2.setDuration(50L);
                                if (duration2 != null) {
                                    duration2.start();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    public AnimationRunnable(ViewPagerSnippetType2ItemViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
}
