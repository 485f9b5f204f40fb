/*
 * Flips the view's moveRight direction on each repeat of the animation, which the update listener
 * reads for rotation. The start, end and cancel callbacks do nothing.
 */
package app.imagetext.anim

import android.animation.Animator
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.ProgressiveImageView

class ProgressiveImageAnimListener(private val view: ProgressiveImageView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        view.moveRight = !view.moveRight
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
