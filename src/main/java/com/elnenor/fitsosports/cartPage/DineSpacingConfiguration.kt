package com.elnenor.fitsosports.cartPage

import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration

/**
 * The arguments are dimension resource ids, not pixel values.
 */
class DineSpacingConfiguration(
    private val spacingLeft: Int,
    private val spacingRight: Int,
    private val spacingTop: Int,
    private val spacingBottom: Int
) : SpacingConfiguration {

    /**
     * The id is turned into pixels on every call, so it always uses the current resources.
     */
    override fun getLeftSpacing() = AppResources.getDimensionPixelOffset(spacingLeft)

    override fun getRightSpacing() = AppResources.getDimensionPixelOffset(spacingRight)

    override fun getTopSpacing() = AppResources.getDimensionPixelOffset(spacingTop)

    override fun getBottomSpacing() = AppResources.getDimensionPixelOffset(spacingBottom)

}
