/*
 * Holds the data for a type-1 restaurant card, which Gson fills from JSON through the @Expose and
 * @SerializedName key on each constructor property. Most properties override members of the card
 * interfaces the class implements, so shared card code can read them through those types. Only
 * cardTagData and mapData belong to this class alone.
 */
package com.elnenor.uikit.organisms.snippets.rescards.type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.map.MapData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.organisms.snippets.rescards.ActionButtonsProvider
import com.elnenor.uikit.organisms.snippets.rescards.BottomSubtitleProvider
import com.elnenor.uikit.organisms.snippets.rescards.HorizontalSubtitlesProvider
import com.elnenor.uikit.organisms.snippets.rescards.ImageTopTagTextProvider
import com.elnenor.uikit.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SimpleRestaurantCardType1(

    @Expose @SerializedName("is_inactive") override val isInActive: Boolean,
    @Expose @SerializedName("is_ad") override val isAd: Boolean,

    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle") override val subtitle: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData,
    @Expose @SerializedName("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @Expose @SerializedName("horizontal_subtitles") override val horizontalSubtitles: List<TextData>?,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose @SerializedName(value = "rating", alternate = ["tag"]) override val rating: RatingData?,
    @Expose @SerializedName("bottom_subtitle") override val bottomSubtitle: TextData?,
    @Expose @SerializedName("top_tag") override val imageTopTagText: TagData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose @SerializedName("action_buttons") override val actionButtons: List<ButtonData>? = null,
    @Expose @SerializedName("info_title") override val infoTitle: TextData?,
    @Expose @SerializedName("bottom_tag") val cardTagData: TagData? = null,
    @Expose @SerializedName("map_data") val mapData: MapData? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData?,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    override var titleMinLines: Int? = Integer.MIN_VALUE

) : BaseSnippetData(),
    ZResCardBaseData,
    HorizontalSubtitlesProvider,
    VerticalSubtitlesProvider,
    BottomSubtitleProvider,
    ImageTopTagTextProvider,
    SpanLayoutProvider,
    ActionButtonsProvider {

    // Uses a qualified super call to run SpanLayoutProvider's getItemSpan, so the span for a
    // position comes from that interface and not from any other supertype that also declares the
    // method.
    override fun getItemSpan(position: Int): Int = super<SpanLayoutProvider>.getItemSpan(position)
}
