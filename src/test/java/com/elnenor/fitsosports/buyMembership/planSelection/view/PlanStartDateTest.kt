/*
 * Drives buy_for_me for product 3 to the plan sheet and checks its plan row, its start-date row
 * and the date picker's range. The row is looked up across every window root, its placeholder is
 * clicked, and the harness is settled until the DatePickerDialog appears. The picker's max minus
 * min must be 14 days.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.view

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.buyMembership.view.BuyingForActivity
import com.elnenor.fitsosports.membership.MembershipTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness
import testsupport.route
import testsupport.open
import testsupport.texts
import testsupport.roots
import java.util.concurrent.TimeUnit

/** J12's start-date check: buy_for_me opens the backend's plan sheet (its plan row and start-date row, whose set date has its Change), and its start-date picker spans the section's duration_in_days (14) from the start. */
@RunWith(RobolectricTestRunner::class)
class PlanStartDateTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theStartDateIsPickedWithinTheAllowedDays() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val sheet = open<Activity>(route("sportsapp://buy_for_me?product_id=3"))
            assertTrue(sheet is BuyingForActivity)
            val shown = texts(sheet)
            assertTrue(shown.toString(), shown.containsAll(listOf("Buying for myself", "3 months · ₹5,400", "Change", "Start date")))
            // The row may sit in the activity's window or a dialog's window, so every root is
            // searched. The first root holding plan_start_date_layout is used, and firstNotNullOf
            // throws if none does.
            val row = roots(sheet).firstNotNullOf { it.findViewById<View>(R.id.plan_start_date_layout) }
            assertEquals("Change", row.findViewById<TextView>(R.id.container_button).text.toString()) // the set date's edit button
            row.findViewById<View>(R.id.placeholder_container).performClick()
            // Settling runs the click's queued work so the picker dialog exists before the latest
            // dialog is read.
            AppHarness.settle(app, 1000)
            val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
            // Fourteen days is 14 × 86,400,000 = 1,209,600,000 ms. The 2-hour tolerance lets a
            // span that differs by an hour, such as across a clock change, still pass.
            assertEquals(TimeUnit.DAYS.toMillis(14).toDouble(), (picker.maxDate - picker.minDate).toDouble(), TimeUnit.HOURS.toMillis(2).toDouble())
        }
    }
}
