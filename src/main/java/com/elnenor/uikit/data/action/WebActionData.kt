/*
 * Carries a title, a url and a nullable in_app flag, which can be true, false, or null when the
 * key is absent.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WebActionData(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("in_app") val inApp: Boolean?
) : ActionData
