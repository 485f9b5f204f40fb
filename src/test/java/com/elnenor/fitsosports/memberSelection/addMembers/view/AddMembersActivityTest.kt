package com.elnenor.fitsosports.memberSelection.addMembers.view

import android.app.Activity
import android.widget.EditText
import com.elnenor.uikit.data.BottomButtonStates
import backend.AcademyRoutes
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppHarness
import testsupport.open
import testsupport.roots
import testsupport.route
import testsupport.texts

/** J16: the edit link loads the member's form; a new mobile number is confirmed by the OTP the backend sent before the member is saved. */
@RunWith(RobolectricTestRunner::class)
class AddMembersActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "9123456780"

    private fun fields(activity: Activity) = roots(activity).flatMap { AcademyScreens.views(it).filterIsInstance<EditText>().toList() }

    /** Opens the member's edit form by its link. */
    private fun formFor(harness: AppHarness, member: AcademyRoutes.Member): AddMembersActivity {
        val user = AcademyScreens.signedIn(app, harness)
        AcademyRoutes.state(harness.server.store()).members[user.id] = mutableListOf(member)
        val intent = route("sportsapp://academy_edit_user_details/${member.id}")
        assertEquals(AddMembersActivity::class.java.name, intent.component!!.className)
        val form = open<AddMembersActivity>(intent)
        assertTrue(texts(form).containsAll(listOf("Edit Riya", "Riya", "9")))
        return form
    }

    /** Opens the member's edit form, enters a new number, saves, and returns the OTP sheet the app opened. */
    private fun otpSheetFor(harness: AppHarness, member: AcademyRoutes.Member): DefaultFragmentActivity {
        val form = formFor(harness, member)
        fields(form).first { it.hint?.toString() == "Mobile number (optional)" }.setText(phone)
        AppHarness.settle(app, 300)
        AcademyScreens.click(app, form, "Save member", 3000)
        val sheet = shadowOf(app).nextStartedActivity
        assertEquals(DefaultFragmentActivity::class.java.name, sheet.component!!.className)
        val opened = open<DefaultFragmentActivity>(sheet, 2000)
        // settle() stops early while a started activity is pending: take whatever the sheet started, but no second sheet.
        while (shadowOf(app).nextStartedActivity?.also { assertNotEquals(sheet.component, it.component) } != null) Unit
        assertTrue(texts(opened).toString(), texts(opened).containsAll(listOf("Verify +91 $phone", "Enter the 6 digit code sent to this number")))
        return opened
    }

    /** Resend sends nothing during the 30 s countdown, then a new OTP: the old one is refused, the new one saves the member. */
    @Test
    fun aNewNumberIsSavedAfterItsOtp() {
        AppHarness.start(app).use { harness ->
            val member = AcademyRoutes.Member(6001, "Riya", 9, null)
            val sheet = otpSheetFor(harness, member)
            val old = harness.server.otpFor(phone)!!
            AcademyScreens.click(app, sheet, "Resend OTP")
            assertEquals(old, harness.server.otpFor(phone))
            AppHarness.settle(app, 30000)
            AcademyScreens.click(app, sheet, "Resend OTP", 3000)
            val new = harness.server.otpFor(phone)!!
            assertNotEquals(old, new)
            fields(sheet).first().setText(old)
            AppHarness.settle(app, 2000)
            assertNull(member.phone)
            fields(sheet).first().setText(new)
            AppHarness.settle(app, 3000)
            assertEquals(phone, member.phone)
        }
    }

    /** A resend turns the button off again for its new countdown: a second tap right after it sends no further OTP. */
    @Test
    fun aResendStartsANewCountdown() {
        AppHarness.start(app).use { harness ->
            val member = AcademyRoutes.Member(6001, "Riya", 9, null)
            val sheet = otpSheetFor(harness, member)
            AppHarness.settle(app, 30000)
            AcademyScreens.click(app, sheet, "Resend OTP", 3000)
            val resent = harness.server.otpFor(phone)!!
            AcademyScreens.click(app, sheet, "Resend OTP", 3000)
            assertEquals(resent, harness.server.otpFor(phone))
        }
    }

    /** Five digits are not sent; the sixth sends the code, and a wrong one saves nothing. */
    @Test
    fun theOtpIsSubmittedOnlyAtSixDigits() {
        AppHarness.start(app).use { harness ->
            val member = AcademyRoutes.Member(6001, "Riya", 9, null)
            val sheet = otpSheetFor(harness, member)
            val otp = harness.server.otpFor(phone)!!
            val field = fields(sheet).first()
            field.setText(otp.take(5))
            AppHarness.settle(app, 2000)
            assertFalse(texts(sheet).contains("Incorrect OTP, please try again"))
            field.setText(otp.take(5) + ((otp.last() - '0' + 1) % 10))
            AppHarness.settle(app, 2000)
            assertNull(member.phone)
            assertTrue(texts(sheet).contains("Incorrect OTP, please try again"))
        }
    }

    /** A required field left blank turns the save button to its disabled state, whose tap shows the message and saves nothing; a blank optional mobile does not block. */
    @Test
    fun theFormNeedsItsRequiredFieldsOnly() {
        AppHarness.start(app).use { harness ->
            val member = AcademyRoutes.Member(6001, "Riya", 9, null)
            val form = formFor(harness, member)
            val footer = form.supportFragmentManager.fragments.filterIsInstance<AddMembersFragment>().single().viewModel.footerData
            assertEquals(BottomButtonStates.COMPLETED, (footer.value as BottomButtonStates).state)
            val name = fields(form).first { it.hint?.toString() == "Full name" }
            name.setText("")
            AppHarness.settle(app, 300)
            assertEquals(BottomButtonStates.DISABLED, (footer.value as BottomButtonStates).state)
            AcademyScreens.click(app, form, "Save member", 2000)
            assertEquals(app.getString(R.string.enter_all_fields), ShadowToast.getTextOfLatestToast())
            assertEquals("Riya", member.name)
            name.setText("Riya Rao")
            AppHarness.settle(app, 300)
            assertEquals(BottomButtonStates.COMPLETED, (footer.value as BottomButtonStates).state)
            AcademyScreens.click(app, form, "Save member", 3000)
            assertEquals("Riya Rao", member.name)
            assertNull(member.phone)
        }
    }

    /** A save the backend refuses shows its message and saves nothing. */
    @Test
    fun aRefusedSaveShowsItsMessage() {
        AppHarness.start(app).use { harness ->
            val member = AcademyRoutes.Member(6001, "Riya", 9, null)
            val form = formFor(harness, member)
            fields(form).first { it.hint?.toString() == "Age" }.setText("25")
            AppHarness.settle(app, 300)
            AcademyScreens.click(app, form, "Save member", 3000)
            assertEquals("Family members for academy courses are 3 to 18", ShadowToast.getTextOfLatestToast())
            assertEquals(9, member.age)
        }
    }

    /** A member added from the course's member list (J14) shows there at once. */
    @Test
    fun aMemberAddedFromTheCourseListShowsAtOnce() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val list = open<Activity>(route("sportsapp://academy_purchase_members?course_id=1"))
            AcademyScreens.addMember(app, list, "Kabir", "12")
            assertTrue(texts(list).toString(), texts(list).any { it.startsWith("Kabir") })
        }
    }
}
