/*
 * Gson model for one image-and-text snippet item. Each @SerializedName maps a JSON key onto a
 * field, and several keys differ from their field names: "subtitle1" fills subtitleData,
 * "subtitle2" fills subtitle2Data, "rating" fills the TagData tagData, "tag" fills topTag and
 * "rating_snippets" fills the rating list. ZImageTextSnippetType29 reads these fields to decide
 * which child views to show.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type29

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.TaggedImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageTextSnippetDataType29(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("rating")
    @Expose
    override val tagData: TagData?,
    @SerializedName("rating_snippets")
    @Expose
    val ratingItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("tag")
    @Expose
    val topTag: TagData?,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    TaggedImageDTInterface,
    DescriptiveTitleInterface,
    GenericCollectionItem
