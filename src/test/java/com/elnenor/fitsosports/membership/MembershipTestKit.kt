package com.elnenor.fitsosports.membership

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.MembershipRoutes
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.router.DeepLinkRouter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.follow
import testsupport.roots
import testsupport.texts

/** The membership tests' way in: a signed-in user with a stored location, links opened as the app opens them, texts on screen. */
object MembershipTestKit {
    fun ready(h: AppHarness) = h.signIn().also {
        PreferenceStore.putString("lat1", "12.93")
        PreferenceStore.putString("lon1", "77.62")
        ActivityTracker.startedCount = 1
        while (shadowOf(appOf()).nextStartedActivity != null) Unit
    }

    private fun appOf(): Application = org.robolectric.RuntimeEnvironment.getApplication()

    /** What the app reported to its crash logger since the last call (the stand-in keeps it). */
    fun crashes(): String = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordedExceptions
        .let { l -> l.joinToString("\n") { it.stackTraceToString().take(1500) }.also { l.clear() } }

    /** The last visible view showing [text] (a page's button comes after a header of the same words). */
    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text] (or its nearest clickable parent) and returns the screen that tap opens, through the router when it is a link. */
    fun tap(a: Activity, text: String, ms: Long = 3000): Intent? {
        var v: View? = roots(a).reversed().firstNotNullOfOrNull { find(it, text) } ?: error("no \"$text\" in ${texts(a)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        val next = AppHarness.settle(appOf(), ms)
        if (next == null) return null
        shadowOf(appOf()).nextStartedActivity
        return if (next.component?.className != DeepLinkRouter::class.java.name) next else follow(next)
    }

    /** On a plan sheet: taps its preferred-centre step and confirms the first centre the centre page shows. */
    fun pickCentre(sheet: Activity) {
        val page = testsupport.open<Activity>(tap(sheet, "Choose a centre")!!)
        BookingTestKit.tap(page, "Sports Centre")
        BookingTestKit.tap(BookingTestKit.dialog(), "OK")
    }

    /** Types [text] into the EditText with [id], or the first EditText inside the view with that id. */
    fun type(a: Activity, id: Int, text: String) {
        val view = roots(a).firstNotNullOfOrNull { it.findViewById<View>(id) } ?: error("no field $id")
        fun edit(v: View): android.widget.EditText? = v as? android.widget.EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(view)!!.setText(text)
        AppHarness.settle(appOf(), 300)
    }

    /** A POST to the stand-in as the app's signed-in user sends it. */
    fun post(h: AppHarness, userId: Int, path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(h.server.baseUrl() + path).header("X-User-Id", userId.toString())
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    /** A purchase of plan [productId] for the user, paid (only a test may mark it paid), so its membership exists. */
    fun paidMembership(h: AppHarness, userId: Int, productId: Int = 3): MembershipRoutes.Membership {
        post(h, userId, "v1/purchase/makePurchase", """{"product_id":$productId}""")
        val state = MembershipRoutes.state(h.server.store())
        val purchase = state.purchases.last()
        purchase.paid = true
        post(h, userId, "v1/purchase/status", """{"purchase_id":"${purchase.id}"}""")
        return state.memberships.last()
    }
}
