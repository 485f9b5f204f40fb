/*
 * Describes one button as a mutable data holder: its text, prefix and suffix icons, colors, size
 * types, alignment, enabled flag and action item, plus tracking fields inherited from
 * BaseTrackingData.
 */
package com.elnenor.uikit.data.zbutton

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonAlignment
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData

/**
 * Every property except prefixIcon can be reassigned after construction. widthType and heightType
 * start at Int.MIN_VALUE rather than null, so null and the default are distinct states, and
 * cornerRadius holds a dimension resource id, not a pixel value.
 */
data class ZButtonItemData(
        var identifier: ZButtonItemDataIdentifier? = null,
        var widthType: Int? = Int.MIN_VALUE,
        var heightType: Int? = Int.MIN_VALUE,
        var buttonType: String? = null,
        var buttonDimension: String? = null,
        var text: TextData? = null,
        val prefixIcon: IconData? = null,
        var suffixIcon: IconData? = null,
        var action: ActionItemData? = null,
        var fontTextColour: ColorData? = null,
        var buttonColor: ColorData? = null,
        var strokeColor: ColorData? = null,
        var staticStrokeColor: Int? = null,
        var staticColor: Int? = null,
        var gravity: ButtonAlignment? = ButtonAlignment.CENTER,
        var isIconContinuous: Boolean = false,
        var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        var isEnabled: Boolean? = true,
        var cornerRadius: Int = R.dimen.sushi_spacing_macro,
        var sectionType: String? = null
) : BaseTrackingData()
