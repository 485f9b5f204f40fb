/*
 * Open Gson model for a user-selection payload: buddy list, add-guest data, header, footer, result
 * snippets, empty-state snippet, item styling and pro buddy details, extended by CancelUserData.
 * Every property starts null and has a private setter, so values come from deserialisation and
 * outside code can only read them.
 */
package com.elnenor.fitsosports.bookings.model

import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

open class SelectUserData : BaseTrackingData() {

    /**
     * Gson fills this from either buddy_list or user_list; if both keys appear, the one read last
     * wins.
     */
    @SerializedName("buddy_list", alternate = ["user_list"])
    @Expose
    var userList: ArrayList<BuddyItemSnippetData>? = null
        private set

    @SerializedName("add_guest_data")
    @Expose
    var addGuestData: AddGuestData? = null
        private set

    @SerializedName("header")
    @Expose
    var header: HeaderData? = null
        private set

    @SerializedName("footer")
    @Expose
    var footer: SnippetResponseData? = null
        private set

    @SerializedName("results")
    @Expose
    var results: ArrayList<SnippetResponseData>? = null
        private set

    @SerializedName("empty_view")
    @Expose
    var emptyView: SnippetResponseData? = null
        private set

    @SerializedName("item_config")
    @Expose
    var itemConfig: ConfigData? = null
        private set

    @SerializedName("pro_buddy_details")
    @Expose
    var proBuddyData: ProBuddyData? = null
        private set
}
