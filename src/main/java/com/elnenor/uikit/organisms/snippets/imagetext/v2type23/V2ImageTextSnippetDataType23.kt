/*
 * Holds the data for one image-and-text snippet row, filled from JSON by Gson and shown in a
 * recycler list. Each `@SerializedName` field reads the JSON key named in its annotation. Fields
 * without `@Expose`, such as `spanLayoutConfig`, `bgColor`, `borderColor`, `additionalParams` and
 * `shouldExpandDescription`, are skipped by a Gson instance that requires that annotation, so code
 * outside the JSON must set them.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type23

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TaggedImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.organisms.snippets.helper.getSectionItemSpan
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson can create this object without running the
 * constructor. In that case a missing key leaves its field null, even where a default such as
 * `isInActive = false` is declared.
 */
data class V2ImageTextSnippetDataType23(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData?,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("tag") override val tagData: TagData?,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData?,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData?,
    @Expose @SerializedName("left_image") val leftImage: ImageData?,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = false,
    @Expose @SerializedName("previous_rating_snippet") val previousRatingdata: RatingSnippetItemData?,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var borderColor: ColorData?,
    val additionalParams: Any? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    val shouldExpandDescription: Boolean = false
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    TaggedImageDTInterface,
    GenericCollectionItem {
    // Passes `itemCount` straight to the shared `getSectionItemSpan` helper, so this snippet's
    // span follows the same rule as other section items.
    override fun getItemSpan(itemCount: Int) = getSectionItemSpan(itemCount)
}
