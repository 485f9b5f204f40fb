/*
 * Maps a location entity from a JSON response through Gson; the nested "place" object parses into
 * PlaceResponseData, and the companion's wrappers unwrap either a single location or a suggestion
 * list. Serializable lets instances go through Java serialization.
 */
package com.elnenor.location.fetcher.data



import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can use the generated no-argument constructor and keys
 * absent from the JSON keep these values; an explicit JSON null still gives null.
 */
data class LocationResponseData(
    @Expose
    @SerializedName("entity_id")
    var entityId: Int? = 0,
    @Expose
    @SerializedName("entity_name")
    var entityName: String? = null,
    @Expose
    @SerializedName("entity_type")
    var entityType: String? = null,
    @Expose
    @SerializedName("city_id")
    var cityId: Int? = null,
    @Expose
    @SerializedName("entity_latitude")
    var latitude: Double? = 0.0,
    @Expose
    @SerializedName("entity_longitude")
    var longitude: Double? = 0.0,
    @Expose
    @SerializedName("place")
    var place: PlaceResponseData? = null,
    @Expose
    @SerializedName("place_id")
    var placeId: String? = "",
    @Expose
    @SerializedName("display_title")
    var addressLine1: String? = "",
    @Expose
    @SerializedName("display_subtitle")
    var addressLine2: String? = ""
) : Serializable {

    companion object {
        class LocationContainer {
            @Expose
            @SerializedName("location")
            var locationResponseData: LocationResponseData? = null
        }

        /**
         * A missing "location_suggestions" key leaves this list null rather than empty.
         */
        class LocationSuggestionsContainer {
            @Expose
            @SerializedName("location_suggestions")
            var locationSuggestions: List<LocationResponseData>? = null
        }
    }
}
