/*
 * When a scale animation ends, restarts from 1.2 and animates scaleX back to 1 over 500 ms;
 * clearing the listener first keeps this from repeating.
 */
package app.video.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ScaleBackListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.scaleX = 1.2f
        view.animate()
            .setListener(null)
            .scaleX(1.0f)
            .setDuration(500)
            .start()
    }
}
