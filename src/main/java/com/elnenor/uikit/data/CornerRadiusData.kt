/*
 * One nullable flag per corner, named by its JSON key; a missing key can leave null rather than
 * false, so callers must handle three values.
 */
package com.elnenor.uikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CornerRadiusData(
        @Expose @SerializedName("top_left")   val isTopLeft: Boolean?,
        @Expose @SerializedName("top_right") val isTopRight: Boolean?,
        @Expose @SerializedName("bottom_right")  val isBottomRight: Boolean?,
        @Expose @SerializedName("bottom_left")  val isBottomLeft: Boolean?): Serializable
