package com.elnenor.uikit.organisms.snippets.imagetext.type17

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TaggedImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2
import layoutconfig.LayoutConfigProvider

/**
 * The three unannotated trailing properties are mutable vars yet still part of the generated
 * equals and hashCode, so changing them after construction changes equality. layoutConfigData
 * defaults to an empty LayoutConfigData, letting the view apply margins without a null check.
 */
data class ImageTextSnippetDataType17(
    @c_2("image")
    @a_2
    override val imageData: ImageData?,

    @c_2("title")
    @a_2
    override val titleData: TextData?,

    @c_2("subtitle1")
    @a_2
    override val subtitleData: TextData?,

    @c_2("subtitle2")
    @a_2
    val subtitle2Data: TextData?,

    @c_2("subtitle3")
    @a_2
    val subtitle3Data: TextData?,

    @c_2("click_action")
    @a_2
    override val clickAction: ActionItemData,

    @c_2("tag")
    @a_2
    override val tagData: TagData?,

    @c_2("right_image")
    @a_2
    val rightImageData: ImageData?,

    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
): InteractiveBaseSnippetData(),
    UniversalRvData,
    TaggedImageDTInterface,
    GenericCollectionItem,
    LayoutConfigProvider
