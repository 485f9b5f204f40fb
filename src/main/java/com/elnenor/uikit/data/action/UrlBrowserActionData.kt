/*
 * Carries a url, read from the JSON key "url", for a browser action.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UrlBrowserActionData(
    @Expose @SerializedName("url") val url: String?
) : ActionData
