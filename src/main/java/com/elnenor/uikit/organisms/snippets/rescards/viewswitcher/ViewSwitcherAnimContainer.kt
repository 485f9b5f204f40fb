/*
 * Carries a switcher animation's items, running flag and set of pause keys.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

class ViewSwitcherAnimContainer<T>(
    val data: List<T>,
    override var isAnimationRunning: Boolean = false,
    override val animationPauserSet: MutableSet<String>?
) : BaseAnimData
