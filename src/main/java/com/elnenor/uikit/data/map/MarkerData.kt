/*
 * Holds one map marker as parsed by Gson: position, optional circle, icon, tag, title, type and a
 * path of coordinates, with each JSON key fixed by @SerializedName.
 */
package com.elnenor.uikit.data.map

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The JSON key "distance_covered" fills aerialPathCovered and "path" fills pathResponse, and the
 * default values here apply only when the class is constructed in Kotlin code.
 */
data class MarkerData(
    @SerializedName("longitude") @Expose var longitude: Double? = null,
    @SerializedName("latitude") @Expose var latitude: Double? = null,
    @SerializedName("distance_covered") @Expose var aerialPathCovered: Double? = null,
    @SerializedName("circle") @Expose val circle: MarkerCircleData?,
    @SerializedName("marker_icon") @Expose var markerIcon: MarkerIconData? = null,
    @SerializedName("tag") @Expose val tag: TagData?,
    @SerializedName("info_title") @Expose val infoTitle: TextData?,
    @SerializedName("icon") @Expose val icon: ImageData?,
    @SerializedName("type") @Expose val type: MarkerType?,
    @SerializedName("should_exclude_in_zoom") @Expose val shouldExcludeInZoom: Boolean = false,
    @SerializedName("path") @Expose var pathResponse: ArrayList<Coordinates>? = null
) : Serializable
