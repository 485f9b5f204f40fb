package app.carousel

/**
 * Two callbacks marking the start and the end of a touch.
 */
interface CarouselTouchCallbacks {
    fun onTouchDown()
    fun onTouchUp()
}
