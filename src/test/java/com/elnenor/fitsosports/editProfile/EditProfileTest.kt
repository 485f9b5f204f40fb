/*
 * Drives the edit-profile journey in Robolectric: a signed-in user with a stored email and gender
 * 0 follows the edit_profile link, taps the female option and saves. The test checks which screen
 * the link resolves to and the button label. After the app's background work settles, it checks
 * that the harness user record holds gender 2 and that the preference store mirrors it.
 */
package com.elnenor.fitsosports.editProfile

import android.view.View
import android.widget.TextView
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.open
import testsupport.route

/** J23: the edit_profile link opens the form with the stored details and its "Save changes" button; a chosen gender is saved on the backend and then stored. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aChosenGenderIsSavedOnTheBackendAndStored() {
        ActivityTracker.startedCount = 1
        AppHarness.start(app).use { harness ->
            val user = harness.signIn()
            PreferenceStore.putString("userEmail", "asha@example.com")
            // Gender starts at 0, so the stored 2 read at the end can only come from the tap on
            // gender_female and the save.
            PreferenceStore.putInt("userGender", 0)
            val opened = route("sportsapp://edit_profile")
            assertEquals(EditProfile::class.java.name, opened.component?.className)
            val screen = open<EditProfile>(opened, 0)
            assertEquals("Save changes", screen.findViewById<TextView>(R.id.save_profile).text.toString())
            screen.findViewById<View>(R.id.gender_female).performClick()
            screen.findViewById<View>(R.id.save_profile).performClick()
            // Lets the save's backend call and the store write finish before the assertions below
            // read the user record and the preferences.
            AppHarness.settle(app, 2000)
            assertEquals("asha@example.com", user.email)
            assertEquals(2, user.gender)
            assertEquals(2, PreferenceStore.getInt("userGender", 0))
        }
    }
}
