package com.elnenor.fitsosports.bookings.age

import android.app.Activity
import android.widget.EditText
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.refund.BaseBottomSheetActivity
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.uikit.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shared.SharedResources
import testsupport.AppHarness
import testsupport.open

/** J17: the open_age_bottom_sheet action opens the age sheet; the age typed is saved by the backend. */
@RunWith(RobolectricTestRunner::class)
class AgeBottomSheetTest {
    private val app = RuntimeEnvironment.getApplication()

    private val action = """{"type":"open_age_bottom_sheet","open_age_bottom_sheet":{
        "header":{"title":{"text":"Your age"}},"title":{"text":"Members must be 5 or older"},
        "age_field":{"placeholder":{"text":"Age"}},
        "footer":{"layout_config":{"snippet_type":"footer_snippet_type_2"},"data":{"button_data":{"orientation":"horizontal","items":[
          {"id":"save","type":"solid","text":"Save age","click_action":{"type":"save_member_age","save_member_age":{"postback_params":"{}"}}}]}}}}}"""

    /** Opens the sheet as the action does, types [age] and taps Save; the user in the backend's store. */
    private fun save(age: String) = AppHarness.start(app).use { h ->
        val user = BookingTestKit.ready(h)
        val data = SharedResources.cachedModel!!.gson()!!.fromJson(action, ActionItemData::class.java)
        ActionHandler.handleAction(Robolectric.buildActivity(Activity::class.java).setup().get(), data)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BaseBottomSheetActivity::class.java.name, intent.component!!.className)
        val sheet = open<BaseBottomSheetActivity>(intent, 1000)
            .supportFragmentManager.findFragmentByTag("age_bottom_sheet") as AgeBottomSheet
        val root = sheet.requireView()
        BookingTestKit.first(root.findViewById(R.id.z_input_text), EditText::class.java)!!.setText(age)
        BookingTestKit.tap(root, "Save age", 3000)
        user
    }

    @Test
    fun theAgeTypedIsSaved() {
        assertEquals("27", save("27").age)
    }

    /** A non-numeric age is sent without the age: the backend keeps none and says why. */
    @Test
    fun aNonNumericAgeIsNotSaved() {
        assertNull(save("2a").age)
        assertEquals("Please enter an age between 1 and 120", ShadowToast.getTextOfLatestToast())
    }
}
