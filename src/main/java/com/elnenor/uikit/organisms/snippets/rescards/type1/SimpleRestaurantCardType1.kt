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
import km.c_2
import km.a_2

data class SimpleRestaurantCardType1(

    @a_2 @c_2("is_inactive") override val isInActive: Boolean,
    @a_2 @c_2("is_ad") override val isAd: Boolean,

    @a_2 @c_2("title") override val titleData: TextData?,
    @a_2 @c_2("subtitle") override val subtitle: TextData?,
    @a_2 @c_2("image") override val imageData: ImageData,
    @a_2 @c_2("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @a_2 @c_2("horizontal_subtitles") override val horizontalSubtitles: List<TextData>?,
    @a_2 @c_2("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @a_2 @c_2(value = "rating", alternate = ["tag"]) override val rating: RatingData?,
    @a_2 @c_2("bottom_subtitle") override val bottomSubtitle: TextData?,
    @a_2 @c_2("top_tag") override val imageTopTagText: TagData?,
    @a_2 @c_2("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @a_2 @c_2("bg_color") override var bgColor: ColorData? = null,
    @a_2 @c_2("border_color") override var borderColor: ColorData? = null,
    @a_2 @c_2("action_buttons") override val actionButtons: List<ButtonData>? = null,
    @a_2 @c_2("info_title") override val infoTitle: TextData?,
    @a_2 @c_2("bottom_tag") val cardTagData: TagData? = null,
    @a_2 @c_2("map_data") val mapData: MapData? = null,
    @a_2 @c_2("right_toggle_button") override val rightToggleButton: ToggleButtonData?,
    @a_2 @c_2("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    override var titleMinLines: Int? = Integer.MIN_VALUE

) : BaseSnippetData(),
    ZResCardBaseData,
    HorizontalSubtitlesProvider,
    VerticalSubtitlesProvider,
    BottomSubtitleProvider,
    ImageTopTagTextProvider,
    SpanLayoutProvider,
    ActionButtonsProvider {

    override fun getItemSpan(position: Int): Int = super<SpanLayoutProvider>.getItemSpan(position)
}
