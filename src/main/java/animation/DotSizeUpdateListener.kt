/*
 * Writes each integer animation frame into one slot of the indicator's dotSizes and redraws, so
 * index must lie within that array's bounds.
 */
package animation

import android.animation.ValueAnimator
import com.elnenor.uikit.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

class DotSizeUpdateListener(
    private val indicator: OverflowPagerIndicator,
    private val index: Int
) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        indicator.dotSizes[index] =  animation.animatedValue as Int
        indicator.invalidate()
    }
}
