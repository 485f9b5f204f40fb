/*
 * Extends LifecycleListener with one call that switches a highlighted state on or off.
 */
package com.elnenor.uikit.organisms.snippets.helper

interface GridItemHighlightable : LifecycleListener {
    fun setHighlighted(isHighlighted: Boolean)
}
