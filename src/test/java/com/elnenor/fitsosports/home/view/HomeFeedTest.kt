package com.elnenor.fitsosports.home.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnenor.commons.helpers.PreferenceStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness

/** J4: home loads the backend's snippet page and renders its snippets (a guest sees the greeting and the log-in card). */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGuestSeesTheServerDrivenFeed() {
        PreferenceStore.putString("lat1", "12.93")
        PreferenceStore.putString("lon1", "77.62")
        AppHarness.start(app).use {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            AppHarness.settle(app, 3000)
            val shown = texts(activity.window.decorView)
            assertTrue(shown.toString(), shown.any { it.contains("Welcome") })
            assertTrue(shown.toString(), shown.any { it.contains("Log in to book") })
        }
    }
}
