/*
 * Sends exceptions and user identity to Firebase Crashlytics. reportException queues the recording
 * on the logs executor, so the caller's thread is not held up, and logException and report both
 * pass through to it. setUserInfo reads the user id, the device uuid and the user name from
 * PreferenceStore and sets them as the Crashlytics user id and custom keys, using an empty string
 * for any value that is missing.
 */
package com.elnenor.commons.logging

import com.elnenor.commons.concurrency.ThreadPools
import com.elnenor.commons.helpers.PreferenceStore
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashLogger {

    fun reportException(throwable: Throwable?) {
        // The recording runs later on the executor, so it may not be done when this method
        // returns.
        ThreadPools.logsExecutor.execute {
            FirebaseCrashlytics
                .getInstance()
                .recordException(throwable)
        }
    }

    fun logException(throwable: Throwable?) {
        reportException(throwable)
    }

    fun report(throwable: Throwable?) {
        reportException(throwable)
    }

    fun setUserInfo() {
        // Only a positive id is kept. The default 0, a negative value or null becomes null, so 42
        // becomes "42" while 0 ends up as "" at the fallback below.
        val user: String? = PreferenceStore.getInt("userId", 0).let {
            if(it != null) {
                if(it > 0)
                    it
                else
                    null
            }else {
                null
            }
        }?.toString()

        val fireCrashInstance = FirebaseCrashlytics.getInstance()
        val userId = user ?: ""
        // Stores the user id in the Crashlytics metadata and persists it in the background
        fireCrashInstance.setUserId(userId)

        // A missing uuid or user name is still written, as an empty string, so any earlier value
        // for that key is overwritten.
        val deviceId: String? = PreferenceStore.getString("uuid", null)
        FirebaseCrashlytics.getInstance().setCustomKey("deviceId", deviceId ?: "")

        val userName: String? = PreferenceStore.getString("userName", null)
        FirebaseCrashlytics.getInstance().setCustomKey("userName", userName ?: "")
    }

    enum class UiType {
        ACTIVITY,
        FRAGMENT,
        DEEPLINK,
        APPLICATION
    }

    enum class UiEventType {
        ATTACHED,
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED,
        DETACHED,
        LOADED,
        TRIGGERED,
        RECEIVED,
        ON_CREATE_START,
        ON_CREATE_END,
        ON_RESUME_REACHED
    }
}
