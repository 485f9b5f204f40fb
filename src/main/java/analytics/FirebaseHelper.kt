package analytics

import com.elnenor.commons.helpers.PreferenceStore
import com.google.android.gms.internal.measurement.i1_2
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * FirebaseHelper manages Firebase Analytics user identity.
 */
class FirebaseHelper {
    companion object {
        /**
         * Must be set before setUserProperties or any Firebase event, or access throws.
         */
        lateinit var mFirebaseAnalytics: FirebaseAnalytics

        fun setUserProperties() {
            val fabric = mFirebaseAnalytics
            // A userId of 0 means unset and is passed as null rather than "0".
            val userId = PreferenceStore.getInt("userId", 0).takeIf { it != 0 }?.toString()
            fabric.a.a.execute(i1_2(fabric.a, userId, 0))
            // Preferences that are missing are passed on as null.
            mFirebaseAnalytics.a.a(null, "device_id", PreferenceStore.getString("uuid", null), false)
            mFirebaseAnalytics.a.a(null, "name", PreferenceStore.getString("userName", null), false)
            mFirebaseAnalytics.a.a(null, "phone", PreferenceStore.getString("userPhoneNumber", null), false)
            mFirebaseAnalytics.a.a(null, "email", PreferenceStore.getString("userEmail", null), false)
        }
    }
}
