package com.elnenor.commons.helpers

import android.app.Activity

/**
 * True only when the activity is both finishing and already destroyed.
 */
fun isActivityDead(activity: Activity): Boolean {
    return activity.isFinishing && activity.isDestroyed
}
