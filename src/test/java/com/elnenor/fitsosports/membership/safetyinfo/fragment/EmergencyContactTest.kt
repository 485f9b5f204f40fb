/*
 * Checks the emergency contact form's validation and its phone-book path. A helper seeds the
 * backend with a declared medical record and opens the safety link on the contact form. It returns
 * that same record object, so the tests can read its fields to see whether Save reached the
 * backend. One test types bad and good name/phone pairs in turn. The other registers a fake
 * contacts provider and hands the form a picker result directly.
 */
package com.elnenor.fitsosports.membership.safetyinfo.fragment

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.fragment.app.FragmentActivity
import backend.MembershipRoutes
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.membership.MembershipTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** Opens the emergency contact form of a signed-in user who has declared their medical info; the info is where the contact is saved. */
    private fun emergencyContactPage(h: AppHarness): Pair<FragmentActivity, MembershipRoutes.Medical> {
        val user = MembershipTestKit.ready(h)
        // declared = true is seeded so the link opens on the contact form, which the test checks
        // at once. The same object is returned, so the backend's writes show on it.
        val medical = MembershipRoutes.Medical().apply { declared = true }
        MembershipRoutes.state(h.server.store()).medical[user.id] = medical
        return open<FragmentActivity>(route("sportsapp://update_safety_info/${user.id}?user_id=${user.id}")) to medical
    }

    @Test
    fun onlyANamedTenDigitContactIsSaved() {
        AppHarness.start(app).use { h ->
            val (page, medical) = emergencyContactPage(h)
            assertTrue(texts(page).toString(), texts(page).contains("Emergency contact"))

            // Retypes both fields on every attempt, so no attempt's values carry into the next. It
            // returns the texts on screen after Save, where any field error shows.
            fun attempt(name: String, phone: String): List<String> {
                MembershipTestKit.type(page, R.id.name, name)
                MembershipTestKit.type(page, R.id.phone_number_input, phone)
                MembershipTestKit.tap(page, "Save")
                return texts(page)
            }
            // The first attempt has 9 digits and the next has 11, so both sides of the exact
            // 10-digit rule are tried.
            assertTrue(attempt("Asha Rao", "987650000").contains("Enter a 10 digit number"))
            assertTrue(attempt("Asha Rao", "98765000001").contains("Enter a 10 digit number"))
            assertTrue(attempt("", "9876500000").contains("Enter the contact's name"))
            // None of the three rejected attempts may have written a phone to the record.
            assertNull(medical.contactPhone)
            attempt("Asha Rao", "9876500000")
            assertEquals("9876500000", medical.contactPhone)
        }
    }

    /** A contact picked from the phone book, stored with its country code, fills in and saves its own 10 digits. */
    @Test
    fun aPickedContactWithACountryCodeSavesItsTenDigits() {
        AppHarness.start(app).use { h ->
            val (page, medical) = emergencyContactPage(h)
            // Registers PickedContact under the same authority as the result URI below, so a query
            // on that URI reaches it.
            Robolectric.setupContentProvider(PickedContact::class.java, "picked.contact")
            val form = page.supportFragmentManager.fragments.filterIsInstance<EmergencyContactFragment>().single()
            // Calls onActivityResult directly with request code 5001, as if the phone-book picker
            // had returned this contact URI.
            form.onActivityResult(5001, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.contact/1")))
            AppHarness.settle(app, 300)
            MembershipTestKit.tap(page, "Save")
            assertEquals("Asha Rao", medical.contactName)
            // The provider's number is "+91 98765 43210". Its digits are 919876543210, and the
            // saved phone is expected to be the last ten of them, 9876543210.
            assertEquals("9876543210", medical.contactPhone)
        }
    }

    /** The phone book's answer for the picked contact. */
    class PickedContact : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its URI or projection, answers one row with the number column
         * first and the display name second.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME))
                .apply { addRow(arrayOf("+91 98765 43210", "Asha Rao")) }
        /**
         * Type lookups and writes answer null or 0; only query supplies data.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }
}
