/*
 * Top-level time-dependent section made of a type string and its data. The companion keeps the
 * JSON key names and item type values that the other models and deserializers share.
 */
package com.elnenor.uikit.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoTimeDependantSection : Serializable {
    companion object {
        /**
         * Default start and end time in VideoTimeDependantSectionItemMetaData.
         */
        const val TIME_UNSET = Int.MIN_VALUE
        const val TYPE_TITLE_DESCRIPTION_BUTTON = "TITLE_DESCRIPTION_BUTTON"
        const val SECTION_ITEMS = "section_items"
        const val DATA = "data"
        const val META = "meta"
        const val TYPE = "type"
        const val SECTION_TYPE = "section_type"
        const val SIMILAR_RES_LIST = "SIMILAR_RES_LIST"
        const val ORDER_ITEM_ACTION_ACTIVE = "ORDER_ITEM_ACTION_ACTIVE"
    }

    @Expose
    @SerializedName(TYPE)
    val type: String? = null

    @Expose
    @SerializedName(DATA)
    val sectionData: VideoTimeDependantSectionData? = null


}
