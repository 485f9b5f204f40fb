/*
 * Makes the view VISIBLE as soon as a view animation starts, so a view left GONE shows while
 * animating; other events are ignored.
 */
package app.video.controls

import android.view.View
import android.view.animation.Animation

class ShowViewListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
