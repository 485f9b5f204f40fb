/*
 * Forwards every Animator.AnimatorListener callback unchanged to an optional delegate listener;
 * with a null delegate each callback does nothing, so it can be installed before a real listener
 * exists.
 */
package app.zalvorix

import android.animation.Animator

class ForwardingAnimatorListener(val delegate: Animator.AnimatorListener?) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        delegate?.onAnimationCancel(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        delegate?.onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        delegate?.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        delegate?.onAnimationStart(animation)
    }
}
