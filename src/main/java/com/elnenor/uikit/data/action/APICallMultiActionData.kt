/*
 * Gson model for an API-call action holding type, request type, URL, body and a hide-progress
 * flag, each read from its SerializedName key.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionData : ActionData {
    @Expose
    @SerializedName("type")
    var type: String?=null
        private set

    @Expose
    @SerializedName("request_type")
    var requestType: String?=null
        private set

    @Expose
    @SerializedName("url")
    var url: String?=null
        private set

    /**
     * Reads either "body" or "post_body" from JSON, and unlike the other fields keeps a public
     * setter.
     */
    @Expose
    @SerializedName("body", alternate = ["post_body"])
    var body: String? = null

    @Expose
    @SerializedName("hide_progress")
    var hideProgress: Boolean? = null
        private set

    var clazz = APICallMultiActionResponse::class.java
}
