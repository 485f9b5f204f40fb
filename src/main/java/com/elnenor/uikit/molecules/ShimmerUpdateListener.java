/*
 * Moves a ShimmerLayout's mask on each ValueAnimator frame by storing the animated integer,
 * shifted by baseOffset, in maskOffset.
 */
package com.elnenor.uikit.molecules;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShimmerLayout layout;
    public final int baseOffset;
    public final int extraOffset;
    public ShimmerUpdateListener(final ShimmerLayout layout, final int baseOffset, final int extraOffset) {
        this.layout=layout;
        this.baseOffset=baseOffset;
        this.extraOffset=extraOffset;
    }
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final ShimmerLayout shimmerLayout=this.layout;
        final int baseOffset=this.baseOffset;
        final int extraOffset=this.extraOffset;
        final int defaultValue=ShimmerLayout.DEFAULT_VALUE;
        Objects.requireNonNull(shimmerLayout);
        // The animated value must be an Integer or the cast throws. maskOffset is updated on every
        // frame, but a redraw happens only when maskOffset plus extraOffset is at least zero. For
        // example, value -30, base 10 and extra 15 give maskOffset -20 and a sum of -5, so there
        // is no redraw.
        if(((shimmerLayout.maskOffset=((Integer)valueAnimator.getAnimatedValue()).intValue()+baseOffset)+extraOffset)>=0)shimmerLayout.invalidate();
    }
}
