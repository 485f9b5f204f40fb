/*
 * Adds a post body and a cancel-all buddy item to the user-selection model, and can be used
 * wherever ActionData is expected.
 */
package com.elnenor.fitsosports.bookings.model

import com.elnenor.uikit.data.action.ActionData
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CancelUserData : SelectUserData(), ActionData {

    @SerializedName("post_body")
    @Expose
    var postBody: String? = null
        /**
         * Private setters leave these fields to Gson's reflection; other code can only read them.
         */
        private set

    @SerializedName("cancel_all")
    @Expose
    var cancelAllData: BuddyItemSnippetData? = null
        private set

}
