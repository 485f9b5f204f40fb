/*
 * Action model with a string "page_type" and a "postback_params" string; both are nullable and
 * have no defaults.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShowTrialPage(
    @Expose @SerializedName("page_type") val pageType: String?,
    @Expose @SerializedName("postback_params") val postBackParams: String?
) : ActionData
