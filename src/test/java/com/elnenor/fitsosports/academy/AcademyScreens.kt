package com.elnenor.fitsosports.academy

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.roots
import testsupport.texts

/** Test helpers of the academy part: a signed-in app, every view under a root, click by shown text. */
object AcademyScreens {

    /** A signed-in app with a stored location, the started-activity queue empty and the app already running. */
    fun signedIn(app: Application, harness: AppHarness) = harness.signIn().also {
        PreferenceStore.putString("lat1", "12.93")
        PreferenceStore.putString("lon1", "77.62")
        ActivityTracker.startedCount = 1
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** Clicks the last shown view with this text (or its nearest clickable parent) and lets the app react. */
    fun click(app: Application, activity: Activity, text: String, millis: Long = 2000) {
        val target = roots(activity).flatMap { r -> views(r).filter { it.isShown && (it as? TextView)?.text?.toString() == text }.toList() }
            .lastOrNull() ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        var v: View? = target
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: target).performClick()
        AppHarness.settle(app, millis)
    }
}
