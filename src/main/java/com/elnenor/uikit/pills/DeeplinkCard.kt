/*
 * Holds the text, main action, recent-search data and extra actions of a deeplink suggestion that
 * Gson reads from JSON.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * TypeDataAdapter builds this for "autosuggest_deeplink_card", and the JSON key "text" fills name.
 */
data class DeeplinkCard(
        @SerializedName("text")  @Expose val name: TextData?,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
        @SerializedName("recent_search") @Expose val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions") @Expose val secondaryClickActions:List<ActionItemData>?
) : BaseTrackingData(),TypeData.AutoSuggestCard
