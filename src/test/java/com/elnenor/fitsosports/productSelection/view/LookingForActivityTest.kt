/*
 * Covers the plan picker reached from home. One test taps Explore plans and checks the picker's
 * options. It then checks that choosing one finishes the picker and opens the memberships page.
 * The other test recreates the picker, as a rotation would, and counts its bottom sheets.
 */
package com.elnenor.fitsosports.productSelection.view

import android.app.Activity
import com.elnenor.fitsosports.bookings.selectMembers.view.LookingForBottomSheet
import com.elnenor.fitsosports.membership.MembershipTestKit
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.open
import testsupport.route
import testsupport.texts

/** J29: home's "Explore plans" (the open_plan_selection_bottom_sheet action) opens the picker with its options; a choice closes it and leads on to that product. */
@RunWith(RobolectricTestRunner::class)
class LookingForActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homeOpensThePickerAndAChoiceLeadsOn() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val home = open<Activity>(route("sportsapp://home"))
            // tap returns the started intent, already routed if it was a link; the !! fails the
            // test when the tap started nothing.
            val intent = MembershipTestKit.tap(home, "Explore plans")!!
            assertEquals(LookingForActivity::class.java.name, intent.component!!.className)
            val picker = open<LookingForActivity>(intent)
            val shown = texts(picker)
            assertTrue(shown.toString(), shown.containsAll(listOf("What are you looking for?", "Kids academy", "Sports membership")))
            val next = open<Activity>(MembershipTestKit.tap(picker, "Sports membership")!!)
            assertTrue(next is DefaultFragmentActivity)
            // The choice both opens the next page and finishes the picker.
            assertTrue(picker.isFinishing)
            assertTrue(texts(next).toString(), texts(next).contains("Memberships"))
        }
    }

    @Test
    fun aRotatedPickerShowsOneSheet() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val home = open<Activity>(route("sportsapp://home"))
            // Built with Robolectric's controller rather than open, so the test can call recreate
            // on the same activity.
            val picker = Robolectric.buildActivity(LookingForActivity::class.java, MembershipTestKit.tap(home, "Explore plans")!!).setup()
            AppHarness.settle(app, 3000)
            picker.recreate()
            AppHarness.settle(app, 3000)
            // A sheet restored by recreation plus a newly added one would count 2; exactly 1 is
            // required.
            assertEquals(1, picker.get().supportFragmentManager.fragments.count { it is LookingForBottomSheet })
        }
    }
}
