/*
 * Holds the shared CleverTap client and device details, and pushes the user's stored profile,
 * photo and FCM token to CleverTap. Each push is skipped silently while cleverTap is null.
 * deviceModel and osVersion come from Build, while appVersion stays null until something assigns
 * it.
 */
package analytics

import app.settings.AppGlobals
import com.clevertap.android.sdk.CleverTapAPI
import com.elnenor.commons.helpers.PreferenceStore
import java.util.Date

/**
 * UserProfileHelper builds the user profile map from the stored preferences and
 * pushes it to CleverTap.
 */
class UserProfileHelper {
    companion object {
        var cleverTap: CleverTapAPI? = null
        val deviceModel: String = android.os.Build.MODEL
        val osVersion: String = android.os.Build.VERSION.RELEASE
        var appVersion: String? = null

        fun formatPhone(raw: String): String {
            // Only strings of exactly 10 characters get the "+91" prefix, so "0123456789" becomes
            // "+910123456789"; anything else, including an empty string, passes through unchanged.
            return if (raw.length == 10) "+91$raw" else raw
        }

        fun setFcmToken(token: String, sendResponse: Boolean = true) {
            cleverTap?.let { it.pushFcmRegistrationId(token, sendResponse) }
        }

        fun pushPhotoProperty() {
            cleverTap?.let { it.pushProfile(mapOf("Photo" to PreferenceStore.getString("userImageUrl", ""))) }
        }

        fun pushEvent(event: String?) {
            cleverTap?.pushEvent(event)
        }

        fun pushUserProperties() {
            pushUserProfile()
        }

        fun pushUserProfile() {
            val rawPhone = PreferenceStore.getString("userPhoneNumber", "")
            val phone = formatPhone(rawPhone ?: "")

            val city = PreferenceStore.getString("city-id", "") ?: ""
            val email = PreferenceStore.getString("userEmail", "") ?: ""
            val name = PreferenceStore.getString("userName", "") ?: ""

            val gender = PreferenceStore.getInt("userGender", 0)
            // Stored gender 1 maps to "M", 2 to "F", and any other value, including the default 0,
            // to "O".
            val gStr = when (gender) {
                1 -> "M"
                2 -> "F"
                else -> "O"
            }

            val dobTime = PreferenceStore.getLong("userDob", 0L)
            // The stored value is treated as seconds and scaled to milliseconds; the default 0
            // gives the epoch date.
            val dob = Date(dobTime * 1000)
            val photoUrl = PreferenceStore.getString("userImageUrl", "") ?: ""

            // Requires AppGlobals.appContext to be set; the !! throws otherwise.
            val enabled = androidx.core.app.NotificationManagerCompat.from(AppGlobals.appContext!!).areNotificationsEnabled()

            val map = linkedMapOf<String, Any>(
                "Phone" to phone,
                "City" to city,
                "Email" to email,
                "Name" to name,
                "GENDER" to gStr,
                "DOB" to dob,
                "Photo" to photoUrl,
                "MSG-push" to enabled.toString()
            )

            val userId = PreferenceStore.getInt("userId", 0)
            // Identity is added only for a positive stored userId; otherwise the profile is pushed
            // without it.
            if (userId > 0) {
                map["Identity"] = userId
            }

            cleverTap?.let { it.pushProfile(map) }
        }
    }
}
