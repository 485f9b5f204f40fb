package com.elnenor.fitsosports.bookings.age

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity
import com.elnenor.fitsosports.membership.MembershipTestKit
import com.elnenor.fitsosports.refund.BaseBottomSheetActivity
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppHarness
import testsupport.open
import testsupport.route

/** J17: buying for a user with no age on record, the plan sheet's footer (open_age_bottom_sheet) opens the age sheet; the age typed is saved by the backend, and a valid one goes on to the cart. */
@RunWith(RobolectricTestRunner::class)
class AgeBottomSheetTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens buy for me, picks a centre, taps the plan sheet's Continue, types [age] in the age sheet, [rig]s its view and taps Save age, then [check]s the sheet's view; the user in the backend's store. */
    private fun save(age: String, rig: (View) -> Unit = {}, check: (View) -> Unit = {}) = AppHarness.start(app).use { h ->
        val user = MembershipTestKit.ready(h)
        val plan = open<Activity>(route("sportsapp://buy_for_me?product_id=3"))
        MembershipTestKit.pickCentre(plan)
        val intent = MembershipTestKit.tap(plan, "Continue")!!
        assertEquals(MembershipTestKit.crashes(), BaseBottomSheetActivity::class.java.name, intent.component!!.className)
        val sheet = open<BaseBottomSheetActivity>(intent, 1000)
            .supportFragmentManager.findFragmentByTag("age_bottom_sheet") as AgeBottomSheet
        val root = sheet.requireView()
        BookingTestKit.first(root.findViewById(R.id.z_input_text), EditText::class.java)!!.setText(age)
        rig(root)
        BookingTestKit.tap(root, "Save age", 3000)
        check(root)
        user
    }

    @Test
    fun theAgeTypedIsSavedAndTheCartOpens() {
        assertEquals("27", save("27").age)
        assertEquals(MembershipCartActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** A non-numeric age is sent without the age: the backend refuses it, and the sheet's field is shown again for another try. */
    @Test
    fun aNonNumericAgeIsNotSaved() {
        assertNull(save("2a") { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.nitro_overlay_covered).visibility) }.age)
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** A sheet whose footer goes straight to the cart (proceed_to_cart), with a non-numeric age typed: the cart still opens. */
    @Test
    fun aNonNumericAgeStillOpensTheCart() {
        save("2a", rig = {
            it.findViewById<ZFooterSnippetType2>(R.id.footer).currentData!!.buttonItems!!.buttonList!![0].clickAction = ActionItemData("proceed_to_cart")
        })
        assertEquals(MembershipCartActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
