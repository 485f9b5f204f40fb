package data

/**
 * Tells whether a scale animation should be added.
 */
interface ScaleAnimationPolicy {
    /**
     * True asks for a scale animation, false leaves it out.
     */
    fun shouldAddScaleAnimation(): Boolean
}
