/*
 * Holds the data for a two-part image-text snippet. Gson fills it from JSON: each annotated field
 * reads the key named in its SerializedName. spanLayoutConfig and bgColor have no annotations and
 * stay mutable, so they can be set after parsing. The class implements several provider interfaces
 * so that shared binders can read the same object without knowing its concrete type.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.ImageDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A null ratingData hides the view's rating row. A non-null actionitemData makes the view
 * clickable. The view never reads the single rating field.
 */
data class V2ImageTextSnippetDataType2(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("click_action") @Expose val actionitemData: ActionItemData?,
    @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData?,
    @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("rating") @Expose val rating: RatingData?,
    @SerializedName("rating_snippets") @Expose val ratingData: List<RatingSnippetItemData>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : BaseSnippetData(), UniversalRvData, DescriptiveTitleInterface, ImageDataProvider,
    GenericCollectionItem, VerticalSubtitlesProvider, RightToggleButtonProvider
