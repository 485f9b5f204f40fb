/*
 * A serializable pair of a type string and a float ratio, both nullable and read from the JSON
 * keys "type" and "ratio".
 */
package com.elnenor.uikit.data.video

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DimenRatioData(
        @Expose
        @SerializedName("type")
        val type: String?,
        @Expose
        @SerializedName("ratio")
        val ratio: Float?
) : Serializable
