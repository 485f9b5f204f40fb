package com.elnenor.fitsosports.utils.tabUtils

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import km.a_2
import km.c_2

data class KidsTabsData(
        @a_2 @c_2("id") val id: Int?,
        @a_2 @c_2("type") val type: String?,
        @a_2 @c_2("title") val title: TextData?,
        @a_2 @c_2("is_selected") var isSelected: Boolean,
        @a_2 @c_2("sections") val subList: List<SectionListItem>?,
        @a_2 @c_2("postback_param") val postbackParam: String?,
        @a_2 @c_2("query_param") val queryParam: String?,
) : BaseTrackingData() {
    /**
     * A missing or unknown type yields TAB_TYPE_INVALID instead of throwing. The match is on the
     * exact, case-sensitive constant name.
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
