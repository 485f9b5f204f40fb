/*
 * Describes the editable part of the add-member page, with its sections, title, bottom buttons and
 * page type, all filled from JSON by Gson.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.data

import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.action.SectionJsonImpl
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class EditInfoData : BaseTrackingData() {
    @SerializedName("sections")
    @Expose
    var sections: List<SectionJsonImpl>? = null
        /**
         * Private setters stop Kotlin callers from changing these fields; Gson still writes them
         * by reflection.
         */
        private set

    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    @SerializedName("bottom_button_states")
    @Expose
    var bottomButtonStates: BottomButtonStates? = null
        private set

    @SerializedName("edit_page_type")
    @Expose
    var editPageType: String? = null
        private set

    companion object {
        /**
         * The edit_page_type value that marks the page as a bottom sheet.
         */
        const val PAGE_TYPE_BOTTOM_SHEET = "bottom_sheet"
    }
}
