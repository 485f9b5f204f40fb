package com.elnenor.uikit.torlaNia.type11

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

/**
 * Parsed snippet model. Title, subtitle and gradient have no defaults, so they must be passed even
 * when null. bgColor overrides the BackgroundColorProvider member.
 */
data class FImageTextSnippetDataType11(

    @a_2
    @c_2("image") val imageData: ImageData? = null,

    @a_2
    @c_2("bg_color")
    override var bgColor: ColorData? = null,

    @a_2
    @c_2("click_action")
    var clickAction: ActionItemData? = null,

    @a_2
    @c_2("title")
    val titleData: TextData?,

    @a_2
    @c_2("subtitle")
    val subtitle: TextData? ,


    @a_2
    @c_2("gradient")
    val gradientColorData: GradientColorData? ,

) : BaseTrackingData(), UniversalRvData, SnippetMarker, BackgroundColorProvider
