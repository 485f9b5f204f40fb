/*
 * Static pass-throughs: each method hands its argument unchanged to the AppResources call of the
 * same name, and @JvmStatic lets Java call them without INSTANCE.
 */
package com.elnenor.uikit.utils

import android.content.Context

/** The app's resources through [AppResources]. */
object ResourceUtils {
    @JvmStatic
    fun getContext(): Context = AppResources.getContext()

    @JvmStatic
    fun getColor(id: Int): Int = AppResources.getColor(id)

    @JvmStatic
    fun getDimension(id: Int): Float = AppResources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = AppResources.getDimensionPixelOffset(id)
}
