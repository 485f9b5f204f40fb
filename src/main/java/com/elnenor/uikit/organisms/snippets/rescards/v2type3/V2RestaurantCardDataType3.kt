/*
 * Holds the display data for one restaurant card in a snippet list, read from JSON by Gson under
 * the SerializedName keys. The Expose marks only matter when Gson is set to skip fields that lack
 * them. Nearly every constructor property overrides a member of one of the many provider
 * interfaces, so shared card and list code can pull titles, tags, images, colors, buttons and span
 * settings from this one object through whichever narrow interface it knows. mapData is the only
 * property tied to no interface, so it is reachable only through this concrete type.
 */
package com.elnenor.uikit.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.MultiTagData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.listing.TextStripData
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.map.MapData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.FilterIdsProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.organisms.snippets.rescards.ActionButtonsProvider
import com.elnenor.uikit.organisms.snippets.rescards.BottomImageSubtitle
import com.elnenor.uikit.organisms.snippets.rescards.BottomTagsProvider
import com.elnenor.uikit.organisms.snippets.rescards.ImageBottomRightTagProvider
import com.elnenor.uikit.organisms.snippets.rescards.ImageTopLeftTagProvider
import com.elnenor.uikit.organisms.snippets.rescards.ImageTopTagTextProvider
import com.elnenor.uikit.organisms.snippets.rescards.MultiTagProvider
import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer
import com.elnenor.uikit.organisms.snippets.rescards.SeparatorColorProvider
import com.elnenor.uikit.organisms.snippets.rescards.Subtitle2Provider
import com.elnenor.uikit.organisms.snippets.rescards.TextStripProvider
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

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * vars (spanLayoutConfig, bgColor, borderColor, ratingSize, baseAnimData, visibleCards,
 * titleMinLines), so changing one after construction changes equality and the hash. Properties
 * with no SerializedName key are filled only through the constructor or later assignment. titleMinLines
 * defaults to Int.MIN_VALUE, not null, so a null check does not detect the default. Likewise
 * ratingSize starts at SnippetConstants.defaultRatingSize rather than null.
 */
data class V2RestaurantCardDataType3(
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitle: TextData?,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose
    @SerializedName("bottom_container_items")
    override val bottomImageSubtitle: List<ResBottomContainer>?,
    @Expose
    @SerializedName("top_right_tag")
    override val imageTopTagText: TagData?,
    @Expose
    @SerializedName("top_left_tag")
    override val imageTopLeftTag: TagData?,
    @Expose
    @SerializedName("bottom_right_tag")
    override val imageBottomRightTag: TagData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("top_tags")
    override val topTags: List<TagData>?,
    @Expose
    @SerializedName("bottom_tags")
    override val bottomTags: List<TagData>? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData?,
    @Expose
    @SerializedName("action_buttons")
    override val actionButtons: List<ButtonData>? = null,
    @Expose
    @SerializedName("map_data")
    val mapData: MapData? = null,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData : List<RatingSnippetItemData>?,
    @Expose
    @SerializedName("multi_tag")
    override val multiTagData: MultiTagData?,
    @Expose
    @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose
    @SerializedName("border_color") override var borderColor: ColorData?,
    @Expose
    @SerializedName("separator_color") override val separatorColor: ColorData?,
    override val isAd: Boolean?,
    override val rating: RatingData?,
    override val rightBottomFeatureImage: ImageData?,
    @Expose
    @SerializedName("right_button") override val rightToggleButton: ToggleButtonData?,
    override var ratingSize: String = SnippetConstants.defaultRatingSize,
    override var baseAnimData: BaseAnimData? = null,
    @Expose
    @SerializedName("text_strip")
    override val textStripData: TextStripData? = null,
    @Expose
    @SerializedName("filter_ids")
    override val filterIds: List<String>? = null,
    override var visibleCards: Float? = null,
    override var titleMinLines: Int? = Int.MIN_VALUE
) : BaseSnippetData(),
    ZResCardBaseData,
    VerticalSubtitlesProvider,
    BottomImageSubtitle,
    ImageTopLeftTagProvider,
    ImageTopTagTextProvider,
    ImageBottomRightTagProvider,
    SpanLayoutProvider,
    ActionButtonsProvider, BottomTagsProvider, TopTagsProvider, RatingSizeProvider,
    LifecycleStateListenerData, CompletelyVisibleScrollListener, AnimDataHolder,
    MultiTagProvider, Subtitle2Provider, SeparatorColorProvider, TextStripProvider, FilterIdsProvider ,
    SnippetMarker, CardVisibility{
    // Kotlin makes a class override a member when it inherits more than one body for it, and a
    // qualified super call then names the body to run. Here SpanLayoutProvider's default is chosen
    // over any version in BaseSnippetData or the other supertypes. Reordering the supertype list
    // does not change which implementation runs, because the choice is made only by the qualifier
    // on the next line. Removing this override could stop the class from compiling, or let a
    // different inherited body decide spans, if another supertype declares getItemSpan.
    override fun getItemSpan(position: Int): Int {
        // The position goes through unchanged and the returned span is not adjusted. So whatever
        // SpanLayoutProvider's default yields for a position, including positions that are
        // negative or past the end, is exactly what the caller gets. Any change to how this card
        // spans, such as a fixed span for some positions, would have to be made here before or
        // after this call.
        return super<SpanLayoutProvider>.getItemSpan(position)
    }
}
