/*
 * Holds a generic suggestion card: a name, subtext, info text and optional image, with a main
 * click action, recent-search data and a list of secondary actions.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * TypeDataAdapter maps "autosuggest_generic_card" here, and like DeeplinkCard it carries the empty
 * AutoSuggestCard marker interface declared inside TypeData.
 */
data class GenericCard(
        @SerializedName("name") @Expose val name: TextData?,
        @SerializedName("subtext") @Expose val subText: TextData?,
        @SerializedName("info_text") @Expose val infoText: TextData?,
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
        @SerializedName("recent_search") @Expose  val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions") @Expose val secondaryClickActions:List<ActionItemData>?

) : BaseTrackingData(),TypeData.AutoSuggestCard
