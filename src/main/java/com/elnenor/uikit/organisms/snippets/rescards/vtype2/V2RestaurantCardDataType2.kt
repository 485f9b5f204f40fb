/*
 * Holds the data for one restaurant card, filled by Gson from the JSON keys in the SerializedName
 * annotations. ZV2RestaurantCardType2.setData receives it and binds each part onto the card's
 * views.
 */
package com.elnenor.uikit.organisms.snippets.rescards.vtype2

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.snippet.action.ClickActionProvider

/**
 * verticalSubtitles and clickAction have no default values, so Kotlin callers must pass them. They
 * implement the properties required by VerticalSubtitlesProvider and ClickActionProvider.
 */
data class V2RestaurantCardDataType2(
    @SerializedName("top_image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippets: List<RatingSnippetItemData>? = null,
    @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?

) : BaseSnippetData(),
    VerticalSubtitlesProvider,ClickActionProvider, UniversalRvData
