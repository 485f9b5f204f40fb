package com.elnenor.fitsosports.academy

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.router.DeepLinkRouter
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness

/** Test helpers of the academy part: a link routed as the app routes it, the screen it opens, the texts on screen. */
object AcademyScreens {

    /** A signed-in app with a stored location, the started-activity queue empty and the app already running. */
    fun signedIn(app: Application, harness: AppHarness) = harness.signIn().also {
        PreferenceStore.putString("lat1", "12.93")
        PreferenceStore.putString("lon1", "77.62")
        ActivityTracker.startedCount = 1
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** Routes the VIEW link through DeepLinkRouter and returns the intent of the screen it starts. */
    fun route(app: Application, link: String): Intent {
        Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val started = AppHarness.settle(app, 1000)
        assertNotNull("nothing started for $link", started)
        return shadowOf(app).nextStartedActivity
    }

    /** Starts the activity the intent names and lets it load. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(app: Application, intent: Intent, millis: Long = 3000): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        AppHarness.settle(app, millis)
        return activity
    }

    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The windows on screen: the activity's and every dialog fragment's. */
    fun roots(activity: Activity): List<View> {
        val roots = mutableListOf(activity.window.decorView)
        fun dialogs(list: List<Fragment>) {
            for (f in list) {
                (f as? DialogFragment)?.dialog?.window?.decorView?.let { roots.add(it) }
                if (f.isAdded) dialogs(f.childFragmentManager.fragments)
            }
        }
        if (activity is FragmentActivity) dialogs(activity.supportFragmentManager.fragments)
        return roots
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

    /** Shown texts of the activity's window and of every dialog fragment's window it shows. */
    fun texts(activity: Activity): List<String> =
        roots(activity).flatMap { r -> views(r).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
}
