package com.elnenor.commons.helpers

import android.app.Activity

/**
 * True when the activity is finishing or already destroyed.
 */
fun isActivityDead(activity: Activity): Boolean {
    return activity.isFinishing || activity.isDestroyed
}
