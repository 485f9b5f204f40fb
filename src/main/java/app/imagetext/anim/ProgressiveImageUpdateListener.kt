/*
 * Copies each animated value onto the view and requests a redraw, chosen by animationType: 0 sets
 * shiftOffset, 1 sets rotationAngle, and any other value sets availableWidthSpace. The animator
 * must produce Float values, or the casts throw.
 */
package app.imagetext.anim

import android.animation.ValueAnimator
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.ProgressiveImageView

class ProgressiveImageUpdateListener(private val view: ProgressiveImageView, private val animationType: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                view.shiftOffset = (animation.animatedValue as Float)
                view.postInvalidate()
            }

            1 -> {
                // When moveRight is false, the angle is shifted down by a full turn, so 90 becomes
                // -270.
                view.rotationAngle = if (view.moveRight) (animation.animatedValue as Float) else (animation.animatedValue as Float) - 360f
                view.postInvalidate()
            }

            else -> {
                view.availableWidthSpace = (animation.animatedValue as Float)
                view.postInvalidate()
            }
        }
    }
}
