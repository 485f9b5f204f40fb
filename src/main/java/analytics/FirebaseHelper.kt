/*
 * Keeps the shared Firebase Analytics instance and copies stored user fields onto it as the user
 * ID and user properties; mFirebaseAnalytics must be assigned before setUserProperties runs.
 */
package analytics

import com.elnenor.commons.helpers.PreferenceStore
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * FirebaseHelper manages Firebase Analytics user identity.
 */
class FirebaseHelper {
    companion object {
        lateinit var mFirebaseAnalytics: FirebaseAnalytics

        fun setUserProperties() {
            val fabric = mFirebaseAnalytics
            // A stored userId of 0, the default when absent, clears the user ID by passing null;
            // 42 becomes "42".
            val userId = PreferenceStore.getInt("userId", 0).takeIf { it != 0 }?.toString()
            fabric.setUserId(userId)
            mFirebaseAnalytics.setUserProperty("device_id", PreferenceStore.getString("uuid", null))
            mFirebaseAnalytics.setUserProperty("name", PreferenceStore.getString("userName", null))
            mFirebaseAnalytics.setUserProperty("phone", PreferenceStore.getString("userPhoneNumber", null))
            mFirebaseAnalytics.setUserProperty("email", PreferenceStore.getString("userEmail", null))
        }
    }
}
