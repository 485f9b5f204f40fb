/*
 * Holds what FenteVoType1 shows: nested lists of items plus optional background, spacing and
 * scroll settings. Of these fields, FenteVoType1.setData reads only listItems and scrollToPos.
 */
package com.elnenor.uikit.organisms.snippets.fenteVoSnippet.type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * When listItems is null, FenteVoType1.setData leaves the adapter's current items as they are.
 */
data class FenteVoDataType1(
    var listItems: List<List<UniversalRvData>>?,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    val repeatItems: Int = 0,
    var scrollSpeedRatio: Float? = null,
    var maxScrollOffset: Int? = null,
    var scrollToPos: Int? = null,
    var scrollOffset: Int = 0,
) : UniversalRvData, BackgroundColorProvider, SpacingConfigurationHolder {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and every copy starts with it set to false.
     */
    internal var isTracked = false
}
