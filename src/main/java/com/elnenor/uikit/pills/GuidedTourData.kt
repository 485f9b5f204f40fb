/*
 * Holds the title, subtitle and show-on-tap flag that Gson reads from JSON. Java serialization
 * works only if the TextData values are serializable too.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GuidedTourData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subTitle: TextData? = null,
    @Expose @SerializedName("show_on_tap") val showOnTap: Boolean? = false
    ) : Serializable
