/*
 * Wraps a title item and an optional subtitle item into one list row, together with row-level
 * settings such as visibility, background, spacing and line limit. Two secondary constructors
 * serve callers that pass only the title, or the title and subtitle, and leave every other setting
 * at its default.
 */
package com.elnenor.uikit.data.ztextview

import android.view.View
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker2
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.IdentifiableItem
import java.io.Serializable

/**
 * maxLines starts at Int.MIN_VALUE rather than a real line count. The class is open, and
 * isInactive, sideType and comparisonHash are open too, so a subclass may override them.
 */
open class ZTextViewItemRendererData(
        var textViewItemData: ZTextViewItemData,
        var visiblity: Int? = View.VISIBLE,
        var subtitleTextViewItemData: ZTextViewItemData? = null,
        val snippetBgColour: ZColorData? = null,
        override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        open var isInactive: Boolean = false,
        var maxLines: Int = Int.MIN_VALUE,
        open val sideType: Int? = null,
        override val id: String? = null,
        open val comparisonHash: String? = null
) : UniversalRvData, BackgroundColorProvider, Serializable, SpacingConfigurationHolder, SnippetMarker2, IdentifiableItem {
    /** For the callers that name the item `data`. */
    constructor(data: ZTextViewItemData) : this(textViewItemData = data)

    /** For the callers that name the title and subtitle items `title1` / `subtitle1`. */
    constructor(title1: ZTextViewItemData, subtitle1: ZTextViewItemData?) :
        this(textViewItemData = title1, subtitleTextViewItemData = subtitle1)

    companion object {
    }
}
