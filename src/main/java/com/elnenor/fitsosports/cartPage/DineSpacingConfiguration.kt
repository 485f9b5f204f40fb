/*
 * Supplies item spacing to lists from dimension resource ids, converting each id to pixels through
 * AppResources on every read.
 */
package com.elnenor.fitsosports.cartPage

import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration

/**
 * Each argument is a dimension resource id, not a pixel count.
 */
class DineSpacingConfiguration(
    private val spacingLeft: Int,
    private val spacingRight: Int,
    private val spacingTop: Int,
    private val spacingBottom: Int
) : SpacingConfiguration {

    override val leftSpacing get() = AppResources.getDimensionPixelOffset(spacingLeft)

    override val rightSpacing get() = AppResources.getDimensionPixelOffset(spacingRight)

    override val topSpacing get() = AppResources.getDimensionPixelOffset(spacingTop)

    override val bottomSpacing get() = AppResources.getDimensionPixelOffset(spacingBottom)

}
