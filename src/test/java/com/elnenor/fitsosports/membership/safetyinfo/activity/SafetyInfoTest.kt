/*
 * Drives the safety-info deep link from start to end. The route resolves to an activity. The test
 * ticks one condition, moves on, agrees to the declaration, fills both contact fields and saves.
 * It then reads what the backend store holds for the user. Each MembershipTestKit tap and type
 * waits for the app to settle, so the steps must follow the pages' order.
 */
package com.elnenor.fitsosports.membership.safetyinfo.activity

import android.app.Activity
import backend.MembershipRoutes
import com.elnenor.fitsosports.R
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
import testsupport.texts

/** J18: update_safety_info/<id> walks the backend's pages (medical consent, declaration, emergency contact), saves each at the backend, and Save closes the pages. */
@RunWith(RobolectricTestRunner::class)
class SafetyInfoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSafetyPagesAreFilledAndSaved() {
        AppHarness.start(app).use { h ->
            val user = MembershipTestKit.ready(h)
            val intent = route("sportsapp://update_safety_info/${user.id}?user_id=${user.id}")
            // Opened as a plain Activity so the next line can check which class the route chose.
            val page = open<Activity>(intent)
            assertTrue(page is SafetyInfoActivity)
            assertTrue(texts(page).toString(), texts(page).contains("Medical information"))
            // Ticking this row is what makes the stored consent map hold "1" under the asthma key,
            // checked below.
            MembershipTestKit.tap(page, "Asthma or breathing trouble")
            MembershipTestKit.tap(page, "Next")
            MembershipTestKit.tap(page, "I agree")
            MembershipTestKit.type(page, R.id.name, "Asha Rao")
            MembershipTestKit.type(page, R.id.phone_number_input, "9876500000")
            MembershipTestKit.tap(page, "Save")
            // MembershipTestKit.tap has already waited up to 3000 ms, so isFinishing can be read
            // at once.
            assertTrue("Save closes the safety pages", page.isFinishing)
            // The !! fails the test with a null pointer if Save stored no medical record for the
            // user.
            val medical = MembershipRoutes.state(h.server.store()).medical[user.id]!!
            assertEquals("1", medical.consent["asthma"])
            assertTrue(medical.declared)
            assertEquals("Asha Rao", medical.contactName)
            assertEquals("9876500000", medical.contactPhone)
        }
    }
}
