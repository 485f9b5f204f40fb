package com.elnenor.uikit.organisms.snippets.imagetext.v2_type18

import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable
import km.a_2
import km.c_2

data class V2ImageTextSnippetDataType18(

    @c_2("title")
    @a_2
    override val titleData: TextData? = null,

    @c_2("image")
    @a_2
    override val imageData: ImageData? = null,

    @c_2("subtitle1")
    @a_2
    override val subtitleData: TextData?,

    @c_2("bg_color")
    @a_2
    val bgColor: ColorData? = null,

    @c_2("click_action")
    @a_2
    val clickAction: ActionItemData? = null

) : Serializable, UniversalRvData, SnippetMarker, DescriptiveTitleInterface,
    ImageDataProvider
