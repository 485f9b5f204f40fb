package com.elnenor.fitsosports.bookingSlots

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity
import com.elnenor.fitsosports.newbooking.booking.slot.SlotsTabFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness

/** The booking tests' way in: a signed-in user with a stored location, every list row's texts, taps (links open through testsupport's route/follow/open). */
object BookingTestKit {
    private val app get() = RuntimeEnvironment.getApplication()

    fun ready(h: AppHarness) = h.signIn().also {
        PreferenceStore.putString("lat1", "12.93")
        PreferenceStore.putString("lon1", "77.62")
        ActivityTracker.startedCount = 1
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The texts shown, with every row of each list bound in turn (a list lays out only the rows that fit). */
    fun texts(a: Activity): List<String> = a.window.decorView.let { root ->
        (testsupport.texts(root) + lists(root).flatMap { rv -> (0 until (rv.adapter?.itemCount ?: 0)).flatMap { scroll(rv, it); testsupport.texts(rv) } }).distinct()
    }

    private fun lists(v: View): List<RecyclerView> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is RecyclerView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun scroll(rv: RecyclerView, position: Int) {
        rv.scrollToPosition(position)
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
    }

    private fun reveal(root: View, text: String): View? = find(root, text)
        ?: lists(root).firstNotNullOfOrNull { rv -> (0 until (rv.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { scroll(rv, it); find(rv, text) } }

    /** The view on screen (not hidden, not on an off-screen page) that shows [text]. */
    fun find(root: View, text: String, onScreen: Boolean = true): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString().contains(text) -> root.takeIf { !onScreen || it.getGlobalVisibleRect(Rect()) }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text, onScreen) }
        else -> null
    }

    fun <T : View> first(root: View, type: Class<T>): T? = when {
        root.visibility != View.VISIBLE -> null
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { first(root.getChildAt(it), type) }
        else -> null
    }

    /** Clicks the view that shows [text] (or its nearest clickable parent), then lets the app settle. */
    fun tap(root: View, text: String, ms: Long = 2000) {
        // A sheet's lower part may lie below the screen edge: then any shown view with the text.
        var v: View? = reveal(root, text) ?: find(root, text, false) ?: error("no view shows \"$text\" in ${testsupport.texts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHarness.settle(app, ms)
    }

    fun tap(a: Activity, text: String, ms: Long = 2000) = tap(a.window.decorView, text, ms)

    /** On the slots page [slots]: the page of the day tab [day] (tomorrow's unless told) shown and its 07:00 slot picked. */
    fun tomorrowAt7(slots: BookingsActivity, day: String = "Tomorrow"): BookingsActivity {
        tap(slots, day)
        // The pager scrolls to the day by animation, which only drawing steps: step it to its end.
        val pager = first(slots.window.decorView, ViewPager::class.java)!!.apply { computeScroll(); computeScroll() }
        val days = slots.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment")!!
            .childFragmentManager.fragments.filterIsInstance<SlotsTabFragment>()
        // Tomorrow's page is the shown one: after today's last slot, today's tab is dropped and tomorrow's comes first.
        tap(days[pager.currentItem].requireView(), "07:00")
        return slots
    }

    /** The views of the dialog (alert, sheet) shown last. */
    fun dialog(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView
}
