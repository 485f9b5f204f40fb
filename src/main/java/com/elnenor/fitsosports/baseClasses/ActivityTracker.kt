/*
 * Counts started activities and keeps weak references to the resumed activity and the last paused
 * one, all in companion fields shared across the process. When the count is zero at a start, it
 * sets the AppsFlyer customer user id from the stored "userId" preference (0 if absent), starts
 * AppsFlyer and writes null to a stored string-set key. Pause moves the current reference into
 * previousActivity; stop clears that reference and decrements the count.
 */
package com.elnenor.fitsosports.baseClasses

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.elnenor.commons.helpers.PreferenceStore
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // With two activities stacked, opening the second starts it before the first stops, so the
        // count stays above zero and this block is skipped.
        if (startedCount == 0) {
            AppsFlyerLib.getInstance()
                .setCustomerUserId(PreferenceStore.getInt("userId", 0).toString())
            AppsFlyerLib.getInstance()
                .start(Sports.reset())
            PreferenceStore.putStringSet("ZALVORIX_API_DATA_DISMISSED_PERSISTENT", null)
        }
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity= WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // A new WeakReference is built around the referent, so clearing currentActivity below does
        // not empty previousActivity.
        previousActivity = WeakReference(currentActivity?.get())
        if (currentActivity?.get() != null) {
            currentActivity?.clear()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (previousActivity?.get() != null) {
            previousActivity?.clear()
        }
        // Paired with the increment in onActivityStarted, so the count returns to zero only after
        // every started activity has stopped.
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    companion object {
        var startedCount: Int = 0
        var currentActivity: WeakReference<Context?>? = null
        var previousActivity: WeakReference<Context?>? = null


    }

}
