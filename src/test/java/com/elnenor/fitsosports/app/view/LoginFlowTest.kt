/*
 * Drives login end to end against the harness's server: a phone number is typed and the OTP button
 * clicked, the OTP the server issued for that number is typed back, and the screen must then show
 * the personal details fragment. Each settle gives the app's pending work time to finish before
 * the next step reads its results.
 */
package com.elnenor.fitsosports.app.view

import android.content.Intent
import android.widget.EditText
import com.elnenor.fitsosports.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness

/** J2: phone, OTP sent by the backend, OTP typed back; a new number goes on to the personal details step. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aNewNumberIsVerifiedByOtpAndAskedForDetails() {
        AppHarness.start(app).use { harness ->
            val intent = Intent(app, LoginActivity::class.java).putExtra("started_for_result", true)
            val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            AppHarness.settle(app, 1000)
            activity.findViewById<EditText>(R.id.phone_number_input).setText("9876543210")
            AppHarness.settle(app, 500)
            activity.findViewById<android.view.View>(R.id.get_otp_button).performClick()
            AppHarness.settle(app, 3000)
            // The OTP is read from the server, not fixed, so the test types whatever code was
            // issued for this number.
            val otp = harness.server.otpFor("9876543210")
            assertNotNull(otp)
            // No button is clicked after this: typing the code alone must lead on to the details
            // step.
            activity.findViewById<EditText>(R.id.otp_edit_text).setText(otp)
            AppHarness.settle(app, 3000)
            val shown = activity.supportFragmentManager.fragments.filter { it.isVisible }
            assertTrue(shown.toString(), shown.any { it is PersonalDetailsFragment })
        }
    }
}
