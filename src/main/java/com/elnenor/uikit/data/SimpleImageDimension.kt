/*
 * Supplies a fixed width and height as a viewport, with Int.MIN_VALUE for any dimension not passed
 * in.
 */
package com.elnenor.uikit.data

import java.io.Serializable
import ui.callbacks.ViewportProvider

class SimpleImageDimension(
    private val width: Int = Int.MIN_VALUE,
    private val height: Int = Int.MIN_VALUE
) : Serializable, ViewportProvider {
    override val viewportWidth: Int get() = width

    override val viewportHeight: Int get() = height
}
