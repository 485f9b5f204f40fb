package com.elnenor.uikit.organisms.snippets.imagetext.type24

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

data class ImageTextSnippetDataType24(
    @a_2 @c_2("image") override val imageData: ImageData?,
    @a_2 @c_2("title") override val titleData: TextData?,
    @a_2 @c_2("click_action") override val clickAction: ActionItemData?,
    @a_2 @c_2("subtitle1") override val subtitleData: TextData?,
    @a_2 @c_2("subtitle2") val subtitleData2: TextData?,
    @a_2 @c_2("subtitle3") val subtitleData3: TextData?,
    @a_2 @c_2("should_show_cross") var shouldShowDismiss: Boolean?,
    @a_2 @c_2("horizontal_subtitles") val bottomSubtitles: List<TextData>?,
    @a_2 @c_2("id") val id: String?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
): InteractiveBaseSnippetData(), UniversalRvData, ImageDTInterface, GenericCollectionItem
