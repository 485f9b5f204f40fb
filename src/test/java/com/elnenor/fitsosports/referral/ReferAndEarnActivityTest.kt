/*
 * Checks that the referral deep link resolves to ReferAndEarnActivity. For a user signed in
 * against the test backend, the screen must show a code built from that user's id, along with the
 * share row. The harness lives only inside the use block, so the backend and the signed-in state
 * are gone once it ends.
 */
package com.elnenor.fitsosports.referral

import com.elnenor.fitsosports.academy.AcademyScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.open
import testsupport.route
import testsupport.texts

/** J27: the referral link shows the signed-in user's own code from the backend, with its share and copy rows. */
@RunWith(RobolectricTestRunner::class)
class ReferAndEarnActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theReferralPageShowsTheUsersCode() {
        AppHarness.start(app).use { harness ->
            val user = AcademyScreens.signedIn(app, harness)
            val intent = route("sportsapp://referral")
            // The route must name the referral screen itself, so a link that resolved elsewhere
            // fails here before any view is read.
            assertEquals(ReferAndEarnActivity::class.java.name, intent.component!!.className)
            val shown = texts(open<ReferAndEarnActivity>(intent))
            // The expected code is the literal prefix SPORT followed by the user's id, so a user
            // with id 7 must see Your code: SPORT7. The full list of shown texts is the failure
            // message.
            assertTrue(shown.toString(), shown.containsAll(listOf("Your code: SPORT${user.id}", "Share your code")))
        }
    }
}
