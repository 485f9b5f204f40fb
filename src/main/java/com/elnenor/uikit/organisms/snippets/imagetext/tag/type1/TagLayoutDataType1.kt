/*
 * Holds the tag items and an optional background colour that ZTagLayout1.setData reads to build
 * one row of tags.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class TagLayoutDataType1(
    val data: List<TagLayoutItemDataType1>? = null,
    override var bgColor: ColorData? = null
) : UniversalRvData, BackgroundColorProvider {

}
