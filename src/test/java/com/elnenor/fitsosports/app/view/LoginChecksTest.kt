/*
 * Robolectric tests of LoginActivity against the harness server. toOtp opens login for a result,
 * types a phone number, taps get OTP, and fails unless the server then holds an OTP for that
 * number. The first test shows that five digits leave the server's OTP and the error unchanged,
 * while six wrong digits show the error and still keep the OTP. The second submits the sign-up
 * form repeatedly and expects one error at a time, in the order name, email, age; no user exists
 * until all three pass. The third opens the back popup from a preference and closes it with its
 * cross.
 */
package com.elnenor.fitsosports.app.view

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.molecules.ZTextInputField
import com.elnenor.commons.helpers.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness

/** J2's checks: the OTP is sent for verification only at six digits; the sign-up form checks name, email and age in turn before it creates the user; the back popup's cross closes it and stays on login. */
@RunWith(RobolectricTestRunner::class)
class LoginChecksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "9876501234"

    private fun toOtp(harness: AppHarness): LoginActivity {
        val intent = Intent(app, LoginActivity::class.java).putExtra("started_for_result", true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        AppHarness.settle(app, 1000)
        activity.findViewById<EditText>(R.id.phone_number_input).setText(phone)
        AppHarness.settle(app, 500)
        activity.findViewById<View>(R.id.get_otp_button).performClick()
        AppHarness.settle(app, 3000)
        // The test fails here unless the server has issued an OTP for this number.
        assertNotNull(harness.server.otpFor(phone))
        return activity
    }

    @Test
    fun theOtpIsVerifiedOnlyAtSixDigits() {
        AppHarness.start(app).use { harness ->
            val activity = toOtp(harness)
            val otp = harness.server.otpFor(phone)!!
            val field = activity.findViewById<EditText>(R.id.otp_edit_text)
            val error = activity.findViewById<TextView>(R.id.error_message)
            field.setText(otp.substring(0, 5))
            AppHarness.settle(app, 2000)
            // After five digits the server holds the same OTP and no error is visible.
            assertEquals(otp, harness.server.otpFor(phone))
            assertNotEquals(View.VISIBLE, error.visibility)
            // Builds a wrong six-digit code by adding one, wrapping at 1,000,000 and padding:
            // 012345 becomes 012346, and 999999 becomes 000000.
            val wrong = ((otp.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
            field.setText(wrong)
            AppHarness.settle(app, 2000)
            assertEquals(View.VISIBLE, error.visibility)
            assertEquals("The OTP you entered is incorrect", error.text.toString())
            // A wrong code leaves the server's OTP unchanged.
            assertEquals(otp, harness.server.otpFor(phone))
        }
    }

    @Test
    fun signUpChecksNameEmailAndAgeBeforeCreatingTheUser() {
        AppHarness.start(app).use { harness ->
            val activity = toOtp(harness)
            activity.findViewById<EditText>(R.id.otp_edit_text).setText(harness.server.otpFor(phone))
            AppHarness.settle(app, 3000)
            val name = activity.findViewById<ZTextInputField>(R.id.name)
            val email = activity.findViewById<ZTextInputField>(R.id.email)
            val age = activity.findViewById<ZTextInputField>(R.id.age)
            val submit = activity.findViewById<View>(R.id.submit_button)
            // Collects each field's error text, with an empty string where there is no error.
            fun errors() = listOf(name, email, age).map { it.error?.toString().orEmpty() }

            // Each submit shows only the first failing check; a corrected field's error clears on
            // the next submit.
            submit.performClick()
            assertEquals(listOf(activity.getString(R.string.name_empty), "", ""), errors())
            name.editText!!.setText("Asha Rao")
            submit.performClick()
            assertEquals(listOf("", activity.getString(R.string.email_empty), ""), errors())
            email.editText!!.setText("asha@example")
            submit.performClick()
            assertEquals(listOf("", activity.getString(R.string.email_invalid), ""), errors())
            email.editText!!.setText("asha@example.com")
            submit.performClick()
            assertEquals(listOf("", "", activity.getString(R.string.age_empty)), errors())
            AppHarness.settle(app, 1000)
            // The failed submits created no user for this phone.
            assertNull(harness.server.store().usersByPhone[phone])
            age.editText!!.setText("29")
            submit.performClick()
            AppHarness.settle(app, 3000)
            val user = harness.server.store().users[harness.server.store().usersByPhone[phone]]!!
            // The user is stored with the name, email and age as typed.
            assertEquals(listOf("Asha Rao", "asha@example.com", "29"), listOf(user.name, user.email, user.age))
        }
    }

    @Test
    fun theBackPopupsCrossClosesItWithoutRunningItsDismissAction() {
        AppHarness.start(app).use {
            // The popup is marked as not skipped, and its content is read from the backpress_popup
            // preference.
            PreferenceStore.putBoolean("if_login_popup_skipped", false)
            PreferenceStore.putString("backpress_popup", """{"title":{"text":"Skip login?"},"positive_action":{"text":"Skip","click_action":{"type":"skip_login"}},"auto_dismiss_data":{"click_action":{"type":"dismiss_page"}}}""")
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.onBackPressed()
            val popup = ShadowDialog.getLatestDialog()
            assertTrue(popup.isShowing)
            popup.findViewById<View>(R.id.crossButton).performClick()
            AppHarness.settle(app, 500)
            assertFalse(popup.isShowing)
            // The popup's auto-dismiss action is dismiss_page, so a login activity that is not
            // finishing shows that the cross did not run it.
            assertFalse(login.isFinishing)
        }
    }
}
