/*
 * Holds a latitude and longitude pair read from JSON. Each value is a nullable Double, so a point
 * may be only partly filled.
 */
package com.elnenor.uikit.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coordinates (
    @Expose
    @SerializedName("latitude")
    val latitude: Double? = null,
    @Expose
    @SerializedName("longitude")
    val longitude: Double? = null): Serializable {

  override fun toString(): String {
    return "Coordinates(latitude=$latitude, longitude=$longitude)"
  }
}
