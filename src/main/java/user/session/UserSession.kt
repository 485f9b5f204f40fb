/*
 * Keeps the user's details in PreferenceStore and mirrors them to analytics. saveUser writes them,
 * and clearUserPrefs removes them along with other keys; both then call pushUserProfile.
 * pushUserProfile reads the stored values back rather than taking a User.
 */
package user.session

import analytics.FirebaseHelper
import analytics.UserProfileHelper
import androidx.core.app.NotificationManagerCompat
import app.settings.AppGlobals
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.app.data.User
import java.util.Date

/**
 * Every key saveUser writes is removed here, so the following push sends defaults: identity 0,
 * empty strings, gender O and a DOB at the epoch.
 */
fun clearUserPrefs() {
    with(PreferenceStore) {
        remove("userId")
        remove("userImageUrl")
        remove("userPhoneNumber")
        remove("userEmail")
        remove("userName")
        remove("userDob")
        remove("userGender")
        remove("access_token")
        remove("userProfilePicExist")
        remove("fcm_token")
        remove("fcm_token_local")
        remove("product_type")
        remove("if_login_popup_skipped")
        remove("slot_transition_frequency")
        remove("last_saved_date_for_slot_frequency")
        remove("lat1")
        remove("lon1")
        remove("location_address_line_1")
        remove("subzone-id")
        remove("city-id")
        remove("place_id")
        remove("location_prompt_session_threshold")
        remove("session_count_to_location_prompt")
        remove("location_provider")
        remove("is_trial_active")
        remove("total_trial_taken")
        remove("should_call_php_for_preferred_center")
        remove("should_call_php_for_sport_selection")
        remove("should_call_php_for_center_details")

        // clear cache
        setCache(HashMap())
    }

    pushUserProfile()
}

/**
 * Null numeric and boolean fields are stored as 0 or false, so a missing value reads back like a
 * real zero.
 */
fun saveUser(user: User) {
    with(PreferenceStore) {
        putInt("userId", user.userId ?: 0)
        putString("userImageUrl", user.profilePicUrl)
        putString("userPhoneNumber", user.userMobileNumber)
        putString("userEmail", user.userEmail)
        putString("userName", user.name)
        // Stored in seconds; pushUserProfile multiplies by 1000, so 86400 becomes Date(86400000),
        // one day after the epoch.
        putLong("userDob", user.birthday?.seconds ?: 0)
        putInt("userGender", user.gender ?: 0)
        putBoolean("userProfilePicExist", user.doesProfilePicExist ?: false)
    }

    pushUserProfile()
}

fun pushUserProfile() {
    UserProfileHelper.cleverTap?.pushProfile(
        with(PreferenceStore) {
            mapOf(
                "City" to (getString("city-id", "") ?: ""),
                "Identity" to getInt("userId", 0),
                "Phone" to UserProfileHelper.formatPhone(
                    getString("userPhoneNumber", "") ?: ""
                ),
                "Email" to getString("userEmail", ""),
                "Name" to getString("userName", ""),
                "GENDER" to getInt("userGender", 0).run {
                    // Any code other than 1 or 2, including the default 0, maps to O.
                    when (this) {
                        1 -> "M"
                        2 -> "F"
                        else -> "O"
                    }

                },
                "DOB" to Date(1000 * getLong("userDob", 0)),
                "Photo" to getString("userImageUrl", ""),
                "MSG-push" to NotificationManagerCompat.from(
                    AppGlobals.appContext!!
                ).areNotificationsEnabled().toString()
            )
        }
    )

    // These calls still run when UserProfileHelper.cleverTap is null and the push above is
    // skipped.
    FirebaseHelper.setUserProperties()
    CrashLogger.setUserInfo()
}
