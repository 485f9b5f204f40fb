package com.elnenor.fitsosports.membership.safetyinfo.fragment

import android.app.Activity
import backend.MembershipRoutes
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.membership.MembershipTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.route
import testsupport.open
import testsupport.texts

/** J18's check: the emergency contact is saved only with a name and a phone of exactly the backend's length (10 digits); otherwise Save stays disabled and the field's error shows. */
@RunWith(RobolectricTestRunner::class)
class EmergencyContactTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onlyANamedTenDigitContactIsSaved() {
        AppHarness.start(app).use { h ->
            val user = MembershipTestKit.ready(h)
            val medical = MembershipRoutes.Medical().apply { declared = true }
            MembershipRoutes.state(h.server.store()).medical[user.id] = medical
            val page = open<Activity>(route("sportsapp://update_safety_info/${user.id}?user_id=${user.id}"))
            assertTrue(texts(page).toString(), texts(page).contains("Emergency contact"))

            fun attempt(name: String, phone: String): List<String> {
                MembershipTestKit.type(page, R.id.name, name)
                MembershipTestKit.type(page, R.id.phone_number_input, phone)
                MembershipTestKit.tap(page, "Save")
                return texts(page)
            }
            assertTrue(attempt("Asha Rao", "987650000").contains("Enter a 10 digit number"))
            assertTrue(attempt("Asha Rao", "98765000001").contains("Enter a 10 digit number"))
            assertTrue(attempt("", "9876500000").contains("Enter the contact's name"))
            assertNull(medical.contactPhone)
            attempt("Asha Rao", "9876500000")
            assertEquals("9876500000", medical.contactPhone)
        }
    }
}
