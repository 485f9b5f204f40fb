/*
 * Lists the kinds of map marker; Gson maps lowercase JSON strings such as "current_location" to
 * these constants.
 */
package com.elnenor.uikit.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


enum class MarkerType {
    @SerializedName("rider") @Expose RIDER,
    @SerializedName("source") @Expose SOURCE,
    @SerializedName("destination") @Expose DESTINATION,
    @SerializedName("current_location") @Expose CURRENT_LOCATION
}
