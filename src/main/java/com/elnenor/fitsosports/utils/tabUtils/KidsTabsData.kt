/*
 * Gson model for one tab read under its JSON field names, with sections and tracking data;
 * isSelected can be changed after parsing, and getTabType turns the raw type string into a
 * TabEnum.
 */
package com.elnenor.fitsosports.utils.tabUtils

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KidsTabsData(
        @Expose @SerializedName("id") val id: Int?,
        @Expose @SerializedName("type") val type: String?,
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("is_selected") var isSelected: Boolean,
        @Expose @SerializedName("sections") val subList: List<SectionListItem>?,
        @Expose @SerializedName("postback_param") val postbackParam: String?,
        @Expose @SerializedName("query_param") val queryParam: String?,
) : BaseTrackingData() {
    /**
     * Matches the exact, case-sensitive constant name, so "TAB_TYPE_LEVELS" gives TAB_TYPE_LEVELS
     * while "tab_type_levels", an unknown value or null all give TAB_TYPE_INVALID.
     */
    fun getTabType(): TabEnum {
        return if(type != null) {
            try {
                TabEnum.valueOf(type)
            }catch (e: IllegalArgumentException){
                TabEnum.TAB_TYPE_INVALID
            }
        } else {
            TabEnum.TAB_TYPE_INVALID
        }
    }
}
