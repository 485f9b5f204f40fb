/*
 * Routes each integer animation frame to one of two targets picked by the constructor: an
 * indicator's scroll offset, followed by a redraw, or a view's background color. The type code
 * stored by each constructor decides which cast and update onAnimationUpdate performs.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import com.elnenor.uikit.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

class AnimatorUpdateHandler:ValueAnimator.AnimatorUpdateListener {
    private val target: Any
    private val type:Int

    constructor(indicator: OverflowPagerIndicator) {
        type = 0
        target = indicator
    }

    constructor(view: View) {
        type = 1
        target = view
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Both branches cast animatedValue to Int, so the animator must produce integer values or
        // the cast throws.
        when(type) {
            (0)->{
                val indicator = target as OverflowPagerIndicator
                indicator.scrollOffset =  animation.animatedValue as Int
                indicator.invalidate()
            }
            (1)->{
                val view = target as View
                view.setBackgroundColor( animation.animatedValue as Int)
            }
        }
    }
}
