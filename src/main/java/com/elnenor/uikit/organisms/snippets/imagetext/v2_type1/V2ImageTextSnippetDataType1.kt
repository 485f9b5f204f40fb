/*
 * Holds one image-text snippet model that Gson fills from JSON, with each annotated property
 * mapped to its serialized key. The class implements several provider interfaces through override
 * properties, so shared renderers can read the image, title, subtitle, tags, toggle button and
 * vertical subtitles without knowing the concrete type. The click action, rating, rating snippets,
 * top tag and bottom right tag are exposed only by this class.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.MultiTagData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.MultiTagProvider
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * The subtitle comes from the "subtitle1" key. spanLayoutConfig and bgColor have no annotations
 * and stay mutable, so they are set in code; a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation skips them entirely.
 */
data class V2ImageTextSnippetDataType1(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("click_action") @Expose val actionitemData : ActionItemData?,
    @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData?,
    @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles : List<VerticalSubtitleListingData>?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("rating") @Expose val rating: RatingData?,
    @SerializedName("rating_snippets") @Expose val ratingData: List<RatingSnippetItemData>?,
    @SerializedName("multi_tag") @Expose override val multiTagData: MultiTagData?,
    @SerializedName("tag") @Expose val topTag: TagData?,
    @SerializedName("bottom_right_tag") @Expose val bottomRightTag: TagData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : BaseSnippetData(), UniversalRvData, DescriptiveTitleInterface, MultiTagProvider, ImageDataProvider, GenericCollectionItem, VerticalSubtitlesProvider,
    RightToggleButtonProvider
