package com.elnenor.uikit.organisms.snippets.rescards.v2type1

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
import com.elnenor.uikit.organisms.snippets.rescards.BottomImageSubtitle
import com.elnenor.uikit.organisms.snippets.rescards.BottomTagsProvider
import com.elnenor.uikit.organisms.snippets.rescards.ImageTopTagTextProvider
import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer
import com.elnenor.uikit.organisms.snippets.rescards.TopTagsProvider
import com.elnenor.uikit.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.AnimDataHolder
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.elnenor.uikit.snippets.RatingSizeProvider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.snippets.SnippetConstants
import com.elnenor.uikit.utils.rv.data.CompletelyVisibleScrollListener
import com.elnenor.uikit.utils.rv.data.LifecycleStateListenerData
import km.a_2
import km.c_2

/**
 * The var properties (spanLayoutConfig, bgColor, borderColor, ratingSize, baseAnimData,
 * titleMinLines) can be changed after construction, and as data class properties they take part in
 * equals, hashCode and copy, so changing one alters the card's equality and hash; don't mutate an
 * instance while it is a key in a hash-based set or map. titleMinLines defaults to Int.MIN_VALUE
 * rather than null, so code reading it must treat that value and null as separate cases. Nullable
 * parameters without a default, such as isAd, rating and rightBottomFeatureImage, must still be
 * passed explicitly, even as null. mapData is the only property not declared by a supertype.
 */
data class V2RestaurantCardDataType1(
    @c_2("is_inactive")
    @a_2
    override val isInActive: Boolean?,

    @c_2("title")
    @a_2
    override val titleData: TextData?,

    @c_2("subtitle")
    @a_2
    override val subtitle: TextData?,

    @c_2("image")
    @a_2
    override val imageData: ImageData?,

    @c_2("vertical_subtitles")
    @a_2
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,

    @c_2("bottom_container_items")
    @a_2
    override val bottomImageSubtitle: List<ResBottomContainer>?,

    @c_2("top_right_tag")
    @a_2
    override val imageTopTagText: TagData?,

    @c_2("click_action")
    @a_2
    override val clickAction: ActionItemData?,

    override var spanLayoutConfig: SpanLayoutConfig?,

    @c_2("top_tags")
    @a_2
    override val topTags: List<TagData>?,

    @c_2("bottom_tags")
    @a_2
    override val bottomTags: List<TagData>? = null,

    @c_2("info_title")
    @a_2
    override val infoTitle: TextData?,

    @c_2("action_buttons")
    @a_2
    override val actionButtons: List<ButtonData>? = null,

    @c_2("map_data")
    @a_2
    val mapData: MapData? = null,

    @c_2("rating_snippets")
    @a_2
    override val ratingSnippetItemData: List<RatingSnippetItemData>?,

    @c_2("bg_color")
    @a_2
    override var bgColor: ColorData? = null,

    @c_2("border_color")
    @a_2
    override var borderColor: ColorData? = null,

    override val isAd: Boolean?,
    override val rating: RatingData?,
    override val rightBottomFeatureImage: ImageData?,

    @c_2("right_button")
    @a_2
    override val rightToggleButton: ToggleButtonData?,

    override var ratingSize: String = SnippetConstants.DEFAULT_RATING_SIZE,
    override var baseAnimData: BaseAnimData? = null,
    override var titleMinLines: Int? = Int.MIN_VALUE

) : BaseSnippetData(), ZResCardBaseData, VerticalSubtitlesProvider, BottomImageSubtitle, ImageTopTagTextProvider, SpanLayoutProvider, ActionButtonsProvider, BottomTagsProvider, TopTagsProvider, RatingSizeProvider, LifecycleStateListenerData, CompletelyVisibleScrollListener, AnimDataHolder
