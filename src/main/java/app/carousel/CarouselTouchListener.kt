/*
 * Touch listener that reports touch start and end to the carousel adapter's autoplay listener and
 * turns a short press into a click on the wrapped view. The press start time sits in a shared
 * LongRef and is reset to zero after each release.
 */
package app.carousel

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class CarouselTouchListener(
    private val carousel: CarouselPagerAdapter,
    private val touchDownTime: Ref.LongRef,
    private val view: View,
) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when {
            event.action == MotionEvent.ACTION_DOWN -> {
                carousel.autoplayListener?.onTouchDown()
                touchDownTime.element = System.currentTimeMillis()
                true
            }

            event.action == MotionEvent.ACTION_UP ||
                event.action == MotionEvent.ACTION_CANCEL -> {
                carousel.autoplayListener?.onTouchUp()
                val diff = System.currentTimeMillis() - touchDownTime.element
                // A release clicks only if it is an UP, not a CANCEL, the view has a click
                // listener, and the press was shorter than cacheLimit; e.g. down at 1000 and up at
                // 1150 with a limit of 200 gives 150 and clicks.
                if (diff < carousel.cacheLimit &&
                    this.view.hasOnClickListeners() &&
                    event.action == MotionEvent.ACTION_UP
                ) {
                    this.view.callOnClick()
                }
                touchDownTime.element = 0L
                true
            }

            else -> false
        }
    }
}
