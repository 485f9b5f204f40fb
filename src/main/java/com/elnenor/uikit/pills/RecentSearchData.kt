/*
 * Auto-suggest card for recent searches, holding an optional title and a list of tracking data
 * entries, both null when absent.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.uitracking.TrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentSearchData(
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    @SerializedName("tracking_data")
    @Expose
    private val trackingDataList: List<TrackingData>? = null
) : TypeData.AutoSuggestCard
