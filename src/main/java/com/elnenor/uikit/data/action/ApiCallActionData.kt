/*
 * Describes a network call as an action: a url, postback parameters and a body as raw strings,
 * plus an optional follow-up action.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Left open so other action types can extend it.
 */
open class ApiCallActionData(
    @Expose
    @SerializedName("url") val url: String? = null,
    @Expose
    @SerializedName("postback_params") val postParams: String? = null,
    @Expose
    @SerializedName("post_body") val postBody: String? = null,
    @Expose
    @SerializedName("success_action") val successAction: ActionItemData? = null
) : ActionData
