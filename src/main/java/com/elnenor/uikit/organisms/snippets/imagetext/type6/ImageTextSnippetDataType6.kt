package com.elnenor.uikit.organisms.snippets.imagetext.type6

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * spanLayoutConfig and bgColor carry no annotations, unlike the other fields, and are var so they
 * can be set after construction. A null shouldHideGradient is read as false, so the gradient is
 * shown.
 */
data class ImageTextSnippetDataType6(
    @km.a_2 @km.c_2("image") override val imageData: ImageData?,
    @km.a_2 @km.c_2("title") override val titleData: TextData?,
    @km.a_2 @km.c_2("click_action") override val clickAction: ActionItemData?,
    @km.a_2 @km.c_2("subtitle1") override val subtitleData: TextData?,
    @km.a_2 @km.c_2("subtitle2") val subtitle2Data: TextData?,
    @km.a_2 @km.c_2("hide_gradient") val shouldHideGradient: Boolean?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDTInterface, GenericCollectionItem
