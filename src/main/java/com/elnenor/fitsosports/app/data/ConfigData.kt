package com.elnenor.fitsosports.app.data

import com.elnenor.datakit.utils.models.ResponseModel
import com.elnenor.uikit.atom.AlertData
import km.a_2
import km.c_2
import java.io.Serializable

data class ConfigData(
    @a_2 @c_2("skip_enabled") val skipEnabled: Boolean,
    @a_2 @c_2("terms_url") val termsLink: String,
    @a_2 @c_2("privacy_url") val privacyLink: String,
    @a_2 @c_2("location_threshold_km") val locationThreshold: Int,
    @a_2 @c_2("update_available") val updateAvailable: Boolean,
    @a_2 @c_2("in_app_review") val inAppReview: Boolean? = null,
    @a_2 @c_2("enabled_consoles") val enabledConsoles: Map<String, Boolean>? = null,
    @a_2 @c_2("payment_provider") val paymentProvider: Int,
    @a_2 @c_2("location_provider") val locationProvider: Int,
    @a_2 @c_2("location_api_key") val locationAPIKey: String,
    @a_2 @c_2("city_id") val cityId: String?
) : Serializable {
    companion object {
        /**
         * This is the response wrapper. Every field except configData has a private setter, so
         * outside code can reassign only configData.
         */
        class Container : ResponseModel() {
            @a_2 @c_2("alert")
            var alertData: AlertData? = null
                private set

            @a_2 @c_2("alert_type")
            var alertType: Int? = null
                private set

            @a_2 @c_2("backpress_popup")
            var backpressPopup: AlertData? = null
                private set

            @a_2 @c_2("config")
            var configData: ConfigData? = null

            @a_2 @c_2("facts")
            var facts: ArrayList<String>? = null
                private set

            @a_2 @c_2("inactivity_popup")
            var inactivityPopup: AlertData? = null
                private set

            @a_2 @c_2("inactivity_time")
            var inactivityTime: Int? = null
                private set
        }
    }
}
