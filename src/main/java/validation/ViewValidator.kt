package validation

import playback.ViewContainer

object ViewValidator {
    /** A host is valid while its player view is attached to a window. */
    @JvmStatic
    fun isValid(host: ViewContainer): Boolean = host.isAttached()
}
