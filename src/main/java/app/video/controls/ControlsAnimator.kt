/*
 * Runs the fade and pulse animations of video controls over up to three views. fadeTo animates the
 * fade view's alpha over 200 ms, and FadeAnimatorListener shows the view when the target is 1 and
 * removes it from layout when the target is 0. Each pulse acts only when its view is non-null: a
 * view-animation set fades the view in from its current alpha and then out, while a property
 * animator stretches it horizontally to 1.2 and ScaleBackListener brings it back.
 */
package app.video.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet

class ControlsAnimator(
    private val fadeView: View,
    private val secondaryView: View?,
    private val primaryView: View?,
) : ViewAnimations {

    override fun fadeTo(alpha: Float) {
        fadeView.animate()
            .alpha(alpha)
            .setListener(FadeAnimatorListener(alpha, fadeView))
            .setDuration(200)
            .start()
    }

    override fun pulsePrimary() {
        primaryView?.apply view@{
            clearAnimation()

            // AnimationSet(true) makes both alpha steps share the set's interpolator; the 500 ms
            // start offset starts fadeOut as fadeIn ends, so a pulse lasts 1000 ms and ends with
            // HideViewListener setting GONE.
            val set = AnimationSet(true)
            val fadeIn = AlphaAnimation(alpha, 1.0f).apply {
                duration = 500
                setAnimationListener(ShowViewListener(this@view))
            }
            val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
                startOffset = 500
                duration = 500
                setAnimationListener(HideViewListener(this@view))
            }
            set.addAnimation(fadeIn)
            set.addAnimation(fadeOut)
            startAnimation(set)

            // scaleX is reset to 1 first so a pulse started mid-scale still grows from 1 to 1.2.
            scaleX = 1.0f
            animate()
                .scaleX(1.2f)
                .setDuration(500)
                .setListener(ScaleBackListener(this))
                .start()
        }
    }

    override fun pulseSecondary() {
        secondaryView?.apply view@{
            clearAnimation()

            val set = AnimationSet(true)
            val fadeIn = AlphaAnimation(alpha, 1.0f).apply {
                duration = 500
                setAnimationListener(ShowViewListener(this@view))
            }
            val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
                startOffset = 500
                duration = 500
                setAnimationListener(HideViewListener(this@view))
            }
            set.addAnimation(fadeIn)
            set.addAnimation(fadeOut)
            startAnimation(set)

            scaleX = 1.0f
            animate()
                .scaleX(1.2f)
                .setDuration(500)
                .setListener(ScaleBackListener(this))
                .start()
        }
    }

    private class FadeAnimatorListener(
        private val alpha: Float,
        private val view: View,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The comparisons are exact, so targets other than 0.0f and 1.0f leave visibility
            // unchanged.
            if (alpha == 0.0f) {
                view.visibility = View.GONE
            }
        }

        override fun onAnimationStart(animation: Animator) {
            if (alpha == 1.0f) {
                view.visibility = View.VISIBLE
            }
        }
    }
}
