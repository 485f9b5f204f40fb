/*
 * Holds a facility info text and a nullable weather-alert flag, where null means the key was
 * absent.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingContextualData(
    @SerializedName("facility_info_text")
    @Expose
    val facilityInfoText: String?,

    @SerializedName("should_show_weather_alert")
    @Expose
    val shouldShowWeatherAlert : Boolean?,

    ) : Serializable
