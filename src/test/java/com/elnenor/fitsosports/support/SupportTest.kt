/*
 * Exercises the support form opened through its deep link. One test submits a message and checks
 * what the test backend stored and the dialog that follows. The other checks the length rule that
 * enables the submit button. Both tests open the screen through the private open helper, which
 * presets the started count before routing. The routed intent must name SupportActivity.
 */
package com.elnenor.fitsosports.support

import android.view.View
import android.widget.EditText
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness
import testsupport.open
import testsupport.route
import testsupport.texts

/** J26: the support link opens the form with the stored email; the message reaches the backend and its answer is shown. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): SupportActivity {
        // The started count is shared JVM state that earlier tests may leave at any value, so it
        // is set explicitly before routing.
        ActivityTracker.startedCount = 1
        val opened = route("sportsapp://garrania_support?booking_id=42")
        assertEquals(SupportActivity::class.java.name, opened.component?.className)
        // The booking id in the link's query is the value the backend later records with the
        // message.
        return open(opened, 0)
    }

    @Test
    fun aMessageReachesTheBackendAndItsAnswerIsShown() {
        AppHarness.start(app).use { harness ->
            val user = harness.signIn()
            // The email is stored before the screen opens, because the form must show it in its
            // email field once created.
            PreferenceStore.putString("userEmail", "asha@example.com")
            val screen = open()
            assertEquals("asha@example.com", screen.findViewById<EditText>(R.id.email).text.toString())
            screen.findViewById<EditText>(R.id.feedback).setText("My racket was left at court 3")
            screen.findViewById<View>(R.id.submit_button).performClick()
            // Settling with 2000 gives the submit request time to reach the test backend and its
            // answer time to come back before the store is read.
            AppHarness.settle(app, 2000)
            // single() fails if the submit sent no message or more than one.
            val sent = harness.server.store().supportMessages.single()
            assertEquals(user.id, sent.userId)
            assertEquals("My racket was left at court 3", sent.message)
            assertEquals("asha@example.com", sent.email)
            // The booking id arrives as the text 42 taken from the link's query, not as a number.
            assertEquals("42", sent.bookingId)
            val dialog = ShadowDialog.getLatestDialog()
            // The answer is read from the latest dialog's view tree, and its texts are the failure
            // message.
            assertTrue(texts(dialog.window!!.decorView).toString(), texts(dialog.window!!.decorView).contains("Message sent"))
        }
    }

    @Test
    fun submitNeedsMoreThanThreeCharacters() {
        AppHarness.start(app).use { harness ->
            harness.signIn()
            val screen = open()
            val feedback = screen.findViewById<EditText>(R.id.feedback)
            val submit = screen.findViewById<View>(R.id.submit_button)
            // Submit is enabled only above three characters. Empty and three-letter text keep it
            // disabled, four letters enable it, and clearing the field disables it again.
            assertFalse(submit.isEnabled)
            feedback.setText("hey")
            assertFalse(submit.isEnabled)
            feedback.setText("help")
            assertTrue(submit.isEnabled)
            feedback.setText("")
            assertFalse(submit.isEnabled)
        }
    }
}
