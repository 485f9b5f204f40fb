/*
 * Gson models for the app configuration response. Only @Expose fields are mapped, each under its
 * JSON name. ConfigData holds feature flags, links, and location and payment settings. Container
 * wraps it with alert and popup data, facts and an inactivity time.
 */
package com.elnenor.fitsosports.app.data

import com.elnenor.datakit.utils.models.ResponseModel
import com.elnenor.uikit.atom.AlertData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets the object travel through Java serialization, for example as an
 * Intent extra.
 */
data class ConfigData(
    @Expose @SerializedName("skip_enabled") val skipEnabled: Boolean,
    @Expose @SerializedName("terms_url") val termsLink: String,
    @Expose @SerializedName("privacy_url") val privacyLink: String,
    @Expose @SerializedName("location_threshold_km") val locationThreshold: Int,
    @Expose @SerializedName("update_available") val updateAvailable: Boolean,
    @Expose @SerializedName("in_app_review") val inAppReview: Boolean? = null,
    @Expose @SerializedName("enabled_consoles") val enabledConsoles: Map<String, Boolean>? = null,
    @Expose @SerializedName("payment_provider") val paymentProvider: Int,
    @Expose @SerializedName("location_provider") val locationProvider: Int,
    @Expose @SerializedName("location_api_key") val locationAPIKey: String,
    @Expose @SerializedName("city_id") val cityId: String?
) : Serializable {
    /**
     * Container is nested in the companion object, so Kotlin code names it
     * ConfigData.Companion.Container.
     */
    companion object {
        class Container : ResponseModel() {
            /**
             * Private setters leave these fields writable only by Gson reflection and by this
             * class; configData alone keeps a public setter.
             */
            @Expose @SerializedName("alert")
            var alertData: AlertData? = null
                private set

            @Expose @SerializedName("alert_type")
            var alertType: Int? = null
                private set

            @Expose @SerializedName("backpress_popup")
            var backpressPopup: AlertData? = null
                private set

            @Expose @SerializedName("config")
            var configData: ConfigData? = null

            @Expose @SerializedName("facts")
            var facts: ArrayList<String>? = null
                private set

            @Expose @SerializedName("inactivity_popup")
            var inactivityPopup: AlertData? = null
                private set

            @Expose @SerializedName("inactivity_time")
            var inactivityTime: Int? = null
                private set
        }
    }
}
