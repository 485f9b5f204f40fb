/*
 * Holds the data for one image-and-text snippet card, read from JSON through Gson's @Expose and
 * @SerializedName annotations. Most fields override properties of BaseSnippetData or the card and
 * subtitle provider interfaces the class implements, so views written against those types can read
 * a card without knowing this class. Four fields have no @Expose: spanLayoutConfig,
 * rightToggleButton and the two horizontal-subtitle multiline flags. A Gson instance set to handle
 * only exposed fields skips them, so they come from the constructor or are assigned later.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type14

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.rescards.HorizontalSubtitlesProvider
import com.elnenor.uikit.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only tag, bgColor, borderColor and titleMinLines have defaults: null for the first three and
 * Int.MIN_VALUE for titleMinLines. The generated equals and hashCode cover every constructor
 * field, including the var ones. Two cards that differ only in isHorizontalSubtitlesInMultiLine
 * are therefore unequal. Changing a var while the card is a key in a hash set or map changes its
 * hash code.
 */
data class ImageTextSnippetDataType14(
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean,
    @Expose @SerializedName("is_ad") override val isAd: Boolean,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitle: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData,
    @Expose @SerializedName("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @Expose @SerializedName("rating") override val rating: RatingData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("info_title") override val infoTitle: TextData?,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose @SerializedName("horizontal_subtitles") override val horizontalSubtitles: List<TextData>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose @SerializedName("tag") var tag: TagData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    override val rightToggleButton: ToggleButtonData?,
    var isFirstHorizontalSubtitleMultiline: Boolean,
    var isHorizontalSubtitlesInMultiLine: Boolean,
    override var titleMinLines: Int? = Int.MIN_VALUE

) : BaseSnippetData(),  ZResCardBaseData, VerticalSubtitlesProvider, GenericCollectionItem, HorizontalSubtitlesProvider
