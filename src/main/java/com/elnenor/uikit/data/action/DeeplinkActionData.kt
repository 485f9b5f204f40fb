/*
 * Gson payload for a deeplink action, whose url, text and postback_params come from JSON.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeeplinkActionData(

        @SerializedName("url")
        @Expose
        val url: String?,

        @SerializedName("text")
        @Expose
        val text: String?,

        @SerializedName("postback_params")
        @Expose
        var postbackParams: String?,

        var appSideParams : HashMap<String, Any?>?,

        var requestCode: Int?

) : ActionData
