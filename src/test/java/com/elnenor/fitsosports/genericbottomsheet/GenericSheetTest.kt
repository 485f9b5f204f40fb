/*
 * Exercises a server-driven bottom sheet and the fallback for web links. The first test opens the
 * select_plans route and reads the texts of the newest dialog, or of the host window when none is
 * shown. It then climbs from the "3 months" label to the nearest clickable ancestor and checks
 * that the row's action starts DeepLinkRouter, which leads on to BuyingForActivity. The second
 * test hands WeblinkRouter an https link the app has no screen for and checks that the fallback
 * web activity loads that same URL.
 */
package com.elnenor.fitsosports.genericbottomsheet

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.buyMembership.view.BuyingForActivity
import com.elnenor.fitsosports.router.DeepLinkRouter
import com.elnenor.fitsosports.router.WeblinkRouter
import com.elnenor.fitsosports.router.webview.ZFallbackWebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness
import testsupport.follow
import testsupport.open
import testsupport.route
import testsupport.texts

/** J30: a server-driven sheet shows the content its URL answers and runs a row's action; a web link the app has no screen for opens in the in-app web page. */
@RunWith(RobolectricTestRunner::class)
class GenericSheetTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Depth-first search for the first shown TextView whose text equals the given string; hidden
     * views never match, and null means nothing in the tree matched.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theSheetShowsTheServersRowsAndARowRunsItsAction() {
        ActivityTracker.startedCount = 1
        AppHarness.start(app).use { harness ->
            harness.signIn()
            val host = open<android.app.Activity>(route("sportsapp://select_plans"), 2000)
            // Reads the latest dialog's views if there is one and otherwise the host's window, so
            // the same checks work whichever way the sheet is hosted.
            val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: host.window.decorView
            val shown = texts(root)
            assertTrue(shown.toString(), shown.containsAll(listOf("Select your plan", "1 month", "3 months", "12 months")))
            var row = find(root, "3 months")
            // The label itself usually has no click listener, so the walk moves up to the row that
            // owns the action; if no ancestor has one, row ends null and the !! below fails the
            // test.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            val link = AppHarness.settle(app)!!
            // Pops the queued start so it does not linger for later reads; the intent checked is
            // the one settle returned.
            shadowOf(app).nextStartedActivity
            assertEquals(DeepLinkRouter::class.java.name, link.component?.className)
            // follow turns the router intent into the screen it opens next, which must be the
            // buying screen.
            assertEquals(BuyingForActivity::class.java.name, follow(link).component?.className)
        }
    }

    @Test
    fun aWebLinkWithoutAScreenOpensTheInAppWebPage() {
        ActivityTracker.startedCount = 1
        AppHarness.start(app).use {
            // setup runs the router through its lifecycle at once, so it handles the VIEW intent
            // before settle looks for the screen it started.
            Robolectric.buildActivity(WeblinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsapp.example/blog/winter-camps"))).setup()
            val opened = AppHarness.settle(app)!!
            assertEquals(ZFallbackWebviewActivity::class.java.name, opened.component?.className)
            val page = Robolectric.buildActivity(ZFallbackWebviewActivity::class.java, opened).setup().get()
            assertEquals("https://www.sportsapp.example/blog/winter-camps", shadowOf(page.findViewById<WebView>(R.id.zfvw_webview)).lastLoadedUrl)
        }
    }
}
