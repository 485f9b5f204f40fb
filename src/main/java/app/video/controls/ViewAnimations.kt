package app.video.controls

/**
 * Interface defining animation effects for video controls.
 */
interface ViewAnimations {
    /**
     * Animate opacity of the fade view; it is hidden at 0f and shown at 1f.
     * @param alpha Target alpha value (0f to 1f)
     */
    fun fadeTo(alpha: Float)

    /**
     * Pulse the primary view with a fade and scale animation.
     */
    fun pulsePrimary()

    /**
     * Pulse the secondary view with a fade and scale animation.
     */
    fun pulseSecondary()
}
