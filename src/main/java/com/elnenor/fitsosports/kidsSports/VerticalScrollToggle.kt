/*
 * Lets callers switch vertical scrolling on or off at runtime.
 */
package com.elnenor.fitsosports.kidsSports

interface VerticalScrollToggle {
    fun setVerticalScrollEnabled(enabled: Boolean)
}
