/*
 * Describes a path between two Coordinates with an optional text label, each part read from its
 * own JSON key.
 */
package com.elnenor.uikit.data.map

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Source and destination are nullable one by one, so after parsing either end of the path may be
 * missing.
 */
data class AerialPathData (
    @Expose
    @SerializedName("source")
    val source: Coordinates? = null,
    @Expose
    @SerializedName("destination")
    val destination: Coordinates? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null) : Serializable {

  override fun toString(): String {
    return "AerialPathData(source=$source, destination=$destination, title=$title)"
  }
}
