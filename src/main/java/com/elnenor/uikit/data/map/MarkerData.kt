package com.elnenor.uikit.data.map

import android.location.Location
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import km.a_2
import km.c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * Longitude and latitude may be null, so check both before placing a marker. Circle, tag,
 * infoTitle, icon and type have no defaults, so callers must pass them, even as null.
 */
data class MarkerData(
    @c_2("longitude") @a_2 var longitude: Double? = null,
    @c_2("latitude") @a_2 var latitude: Double? = null,
    @c_2("distance_covered") @a_2 var aerialPathCovered: Double? = null,
    @c_2("circle") @a_2 val circle: MarkerCircleData?,
    @c_2("marker_icon") @a_2 var markerIcon: MarkerIconData? = null,
    @c_2("tag") @a_2 val tag: TagData?,
    @c_2("info_title") @a_2 val infoTitle: TextData?,
    @c_2("icon") @a_2 val icon: ImageData?,
    @c_2("type") @a_2 val type: MarkerType?,
    @c_2("should_exclude_in_zoom") @a_2 val shouldExcludeInZoom: Boolean = false,
    @c_2("path") @a_2 var pathResponse: ArrayList<Location>? = null
) : Serializable
