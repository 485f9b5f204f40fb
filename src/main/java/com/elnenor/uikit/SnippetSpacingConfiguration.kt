/*
 * Supplies a SpacingConfiguration from four dimension resource ids. Each id is turned into a pixel
 * offset through AppResources every time its property is read, not once at construction.
 */
package com.elnenor.uikit

import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration

class SnippetSpacingConfiguration(
    private val spacingLeft: Int,
    private val spacingRight: Int,
    private val spacingTop: Int,
    private val spacingBottom: Int
) : SpacingConfiguration {
    override val leftSpacing: Int
        get() = AppResources.getDimensionPixelOffset2(spacingLeft)
    override val rightSpacing: Int
        get() = AppResources.getDimensionPixelOffset2(spacingRight)
    override val topSpacing: Int
        get() = AppResources.getDimensionPixelOffset2(spacingTop)
    override val bottomSpacing: Int
        get() = AppResources.getDimensionPixelOffset2(spacingBottom)
}
