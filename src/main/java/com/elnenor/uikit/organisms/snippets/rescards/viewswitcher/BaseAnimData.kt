package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

import java.io.Serializable

/**
 * Serializable animation state: a running flag plus optional pauser keys.
 */
interface BaseAnimData : Serializable {
    var isAnimationRunning: Boolean

    val animationPauserSet: MutableSet<String>?
}
