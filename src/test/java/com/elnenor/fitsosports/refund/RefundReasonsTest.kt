/*
 * Drives the refund sheet for a paid membership, opened by deep link with the membership's id in
 * the query. It checks which reason pills end up in the cancellation request. Tapping a pill
 * toggles it, so the order of taps decides the result. Continue starts a confirm screen, whose
 * Cancel membership button performs the cancellation on the test backend.
 */
package com.elnenor.fitsosports.refund

import android.app.Activity
import com.elnenor.fitsosports.membership.MembershipTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.route
import testsupport.open

/** J19's check: of the reason pills on the refund sheet, only those still selected at Continue go into the cancellation request. */
@RunWith(RobolectricTestRunner::class)
class RefundReasonsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onlyTheSelectedReasonsAreSent() {
        AppHarness.start(app).use { h ->
            val user = MembershipTestKit.ready(h)
            // The membership is created at the backend first, because the link below carries its
            // id.
            val membership = MembershipTestKit.paidMembership(h, user.id)
            val sheet = open<Activity>(route("sportsapp://refund_membership?membership_id=${membership.id}"))
            MembershipTestKit.tap(sheet, "Centre is too far")
            MembershipTestKit.tap(sheet, "Moving city")
            // The second tap on the first reason deselects it, so only the moving-city pill is
            // still selected when Continue is pressed.
            MembershipTestKit.tap(sheet, "Centre is too far")
            // tap returns the intent its click started, and that intent is opened as the confirm
            // screen.
            val confirm = open<Activity>(MembershipTestKit.tap(sheet, "Continue")!!)
            MembershipTestKit.tap(confirm, "Cancel membership")
            // Whatever MembershipTestKit.crashes() returns is the failure message, so a cancel
            // that did not happen shows what went wrong.
            assertTrue(MembershipTestKit.crashes(), membership.cancelled)
            // The request carries the reason's code rather than its label, so the one remaining
            // pill yields the one-element list moving.
            assertEquals(listOf("moving"), membership.reasons)
        }
    }
}
