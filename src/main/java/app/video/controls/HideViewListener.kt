/*
 * Sets the view to GONE when a view animation ends, which removes it from layout; start and repeat
 * events are ignored.
 */
package app.video.controls

import android.view.View
import android.view.animation.Animation

class HideViewListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
