/*
 * Groups map content read from JSON: a list of markers, a list of aerial paths and one single
 * marker under its own key.
 */
package com.elnenor.uikit.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MapData : Serializable {
    @Expose
    @SerializedName("markers")
    var markerList: List<MarkerData>? = null
        /**
         * The private setter leaves outside code read-only access; Gson writes the field directly.
         */
        private set

    @Expose
    @SerializedName("aerial_paths")
    var aerialPaths: List<AerialPathData>? = null
        private set

    @Expose
    @SerializedName("marker")
    var marker: MarkerData? = null
        private set
}
