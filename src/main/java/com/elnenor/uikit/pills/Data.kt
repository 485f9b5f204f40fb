/*
 * Describes one card's content as Gson reads it from JSON, with each property bound to the
 * snake_case key named in its @SerializedName. Nested values reuse the shared text, image, action,
 * tag and rating types, and "cta" holds a list of MultilineActionButton entries from this package.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable or a Boolean, so a JSON key that is absent leaves null or false,
 * which matches each declared default.
 */
data class Data(
        @SerializedName("name") @Expose val name: TextData? = null,
        @SerializedName("subtext") @Expose val subtext: TextData? = null,
        @SerializedName("info_text") @Expose val infoText: TextData? = null,
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("click_action")  @Expose val clickAction: ActionItemData?,
        @SerializedName("rating") @Expose val rating: TagData? = null,
        @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>?,
        @SerializedName("cta")  @Expose val multilineActionButton: List<MultilineActionButton>? = null,
        @SerializedName("error_state")  @Expose val errorState: Boolean = false,
        @SerializedName("is_ad")  @Expose val isAd: Boolean = false,
        @SerializedName("recent_search") @Expose val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions") @Expose val secondaryClickActions:List<ActionItemData>?

) : BaseTrackingData()
