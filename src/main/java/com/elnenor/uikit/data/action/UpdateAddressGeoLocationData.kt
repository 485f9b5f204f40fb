/*
 * Carries an address id and a predicted position as an action that is also Serializable.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys predicted_lat and predicted_long fill latitude and longitude.
 */
data class UpdateAddressGeoLocationData(
    @Expose @SerializedName("address_id") val addressId: Int?,
    @Expose @SerializedName("predicted_lat") val latitude: Double?,
    @Expose @SerializedName("predicted_long") val longitude: Double?
): ActionData, Serializable
