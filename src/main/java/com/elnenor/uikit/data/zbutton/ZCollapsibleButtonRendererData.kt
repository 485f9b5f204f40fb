/*
 * Describes a list item that shows one text when expanded and another when collapsed, with
 * background and border colours and a required click action.
 */
package com.elnenor.uikit.data.zbutton

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import shared.SharedResources

/**
 * The default texts get their strings through a safe call on SharedResources.cachedModel, which
 * runs again at each construction, so a null model gives a null string. isExpanded is mutable, so
 * the state can change in place.
 */
data class ZCollapsibleButtonRendererData(
    val expandedText: TextData? = TextData(
        SharedResources.cachedModel?.getString(R.string.see_less),
        ColorData("black", null),
        suffixIcon = IconData("e824")
    ),
    val collapsedText: TextData? = TextData(
        SharedResources.cachedModel?.getString(R.string.see_more),
        ColorData("black", null),
        suffixIcon = IconData("e821")
    ),
    val bgColor: ColorData? = ColorData("white", "500"),
    val borderColor: ColorData? = ColorData("grey", "200"),
    val clickAction: ActionItemData,
    var isExpanded: Boolean? = false
) : UniversalRvData {
    companion object {
        const val SEE_LESS_DEFAULT_SUFFIX_ICON = "e821"
        const val SEE_MORE_DEFAULT_SUFFIX_ICON = "e824"
    }
}
