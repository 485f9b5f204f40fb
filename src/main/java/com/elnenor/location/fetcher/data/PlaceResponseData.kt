/*
 * Gson-mapped place object nested inside a location response; absent keys keep empty-string
 * defaults, while explicit JSON nulls give null.
 */
package com.elnenor.location.fetcher.data

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlaceResponseData(
    @Expose
    @SerializedName("place_id")
    var placeId: String? = "",
    @Expose
    @SerializedName("place_type")
    var placeType: String? = "",
    @Expose
    @SerializedName("place_name")
    var placeName: String? = ""
) : Serializable
