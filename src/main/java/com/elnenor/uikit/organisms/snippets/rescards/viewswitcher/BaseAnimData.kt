package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

import java.io.Serializable

/**
 * Serializable, so implementations must hold only serializable state.
 */
interface BaseAnimData : Serializable {
    fun isAnimationRunning(): Boolean

    fun setAnimationRunning(bool: Boolean)

    fun getAnimationPauserSet(): Set<String>
}
