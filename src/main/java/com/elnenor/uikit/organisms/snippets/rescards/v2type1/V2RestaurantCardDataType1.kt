/*
 * Holds the display data for one restaurant card, which Gson fills from JSON by matching each
 * @SerializedName key, such as title, image, tags, buttons and rating snippets, to its field. The
 * class extends BaseSnippetData and implements a set of provider interfaces. Code written against
 * any one of those interfaces can read its part of the card without knowing this concrete type.
 * Most values are read-only. Span layout, colours, rating size, animation data and minimum title
 * lines are var and can be changed after the object is built.
 */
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
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V2RestaurantCardDataType1(
    @SerializedName("is_inactive")
    @Expose
    override val isInActive: Boolean?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitle: TextData?,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,

    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,

    @SerializedName("bottom_container_items")
    @Expose
    override val bottomImageSubtitle: List<ResBottomContainer>?,

    @SerializedName("top_right_tag")
    @Expose
    override val imageTopTagText: TagData?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    override var spanLayoutConfig: SpanLayoutConfig?,

    @SerializedName("top_tags")
    @Expose
    override val topTags: List<TagData>?,

    @SerializedName("bottom_tags")
    @Expose
    override val bottomTags: List<TagData>? = null,

    @SerializedName("info_title")
    @Expose
    override val infoTitle: TextData?,

    @SerializedName("action_buttons")
    @Expose
    override val actionButtons: List<ButtonData>? = null,

    @SerializedName("map_data")
    @Expose
    val mapData: MapData? = null,

    @SerializedName("rating_snippets")
    @Expose
    override val ratingSnippetItemData: List<RatingSnippetItemData>?,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData? = null,

    override val isAd: Boolean?,
    override val rating: RatingData?,
    override val rightBottomFeatureImage: ImageData?,

    @SerializedName("right_button")
    @Expose
    override val rightToggleButton: ToggleButtonData?,

    override var ratingSize: String = SnippetConstants.DEFAULT_RATING_SIZE,
    override var baseAnimData: BaseAnimData? = null,
    override var titleMinLines: Int? = Int.MIN_VALUE

) : BaseSnippetData(), ZResCardBaseData, VerticalSubtitlesProvider, BottomImageSubtitle, ImageTopTagTextProvider, SpanLayoutProvider, ActionButtonsProvider, BottomTagsProvider, TopTagsProvider, RatingSizeProvider, LifecycleStateListenerData, CompletelyVisibleScrollListener, AnimDataHolder
