/*
 * Restarts the given animator each time it finishes, as long as the tooltip has not been dismissed
 * and is still showing.
 */
package app.shape;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.elnenor.uikit.nitro.nitroTooltip.NitroTooltip;

public class TooltipAnimatorEndListener extends AnimatorListenerAdapter {
    public final NitroTooltip tooltip;

    public TooltipAnimatorEndListener(NitroTooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Keep replaying the animation while the tooltip is still showing.
        if (!tooltip.dismissed && tooltip.isShowing()) {
            animator.start();
        }
    }
}
