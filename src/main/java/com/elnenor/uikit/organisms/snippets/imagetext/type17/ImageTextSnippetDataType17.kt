/*
 * Describes one image-with-text snippet as Gson reads it from JSON. Serialized keys fill the
 * image, title, three subtitles, click action, tag and right image. Span, background colour and
 * layout config are plain properties instead. ZImageTextSnippetType17.setData reads these fields
 * to fill its views.
 */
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
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import layoutconfig.LayoutConfigProvider

data class ImageTextSnippetDataType17(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData,

    @SerializedName("tag")
    @Expose
    override val tagData: TagData?,

    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData?,

    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
): InteractiveBaseSnippetData(),
    UniversalRvData,
    TaggedImageDTInterface,
    GenericCollectionItem,
    LayoutConfigProvider
