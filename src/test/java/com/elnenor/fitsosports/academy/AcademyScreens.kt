package com.elnenor.fitsosports.academy

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.open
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

    /** Adds a member from a member list's "Add a member" row: its form (no field but name, age and mobile), then Save. */
    fun addMember(app: Application, list: Activity, name: String, age: String) {
        // The row is the list's last.
        roots(list).flatMap { r -> views(r).filterIsInstance<RecyclerView>().toList() }.forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        AppHarness.settle(app, 300)
        click(app, list, "Add a member")
        val form = open<Activity>(shadowOf(app).nextStartedActivity)
        val fields = roots(form).flatMap { r -> views(r).filter { it.isShown }.filterIsInstance<EditText>().toList() }
        assertEquals(listOf("Full name", "Age", "Mobile number (optional)"), fields.map { it.hint?.toString() })
        fields[0].setText(name)
        fields[1].setText(age)
        AppHarness.settle(app, 300)
        click(app, form, "Save member", 3000)
        assertTrue(form.isFinishing)
    }

    /** Clicks the last shown view with this text (the first with [first]; or its nearest clickable parent) and lets the app react. */
    fun click(app: Application, activity: Activity, text: String, millis: Long = 2000, first: Boolean = false) {
        val target = roots(activity).flatMap { r -> views(r).filter { it.isShown && (it as? TextView)?.text?.toString() == text }.toList() }
            .let { if (first) it.firstOrNull() else it.lastOrNull() } ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        var v: View? = target
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: target).performClick()
        AppHarness.settle(app, millis)
    }
}
