package com.elnenor.fitsosports.productSelection.view

import android.app.Activity
import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.uikit.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.elnenor.commons.helpers.JsonHelper
import testsupport.AppHarness
import testsupport.open
import testsupport.texts

/** J29: the open_plan_selection_bottom_sheet action, parsed as the app parses server actions, opens the picker with its options. */
@RunWith(RobolectricTestRunner::class)
class LookingForActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private val action = """{"type":"open_plan_selection_bottom_sheet","open_plan_selection_bottom_sheet":{
        "header":{"title":{"text":"What are you looking for?"}},"is_dismissable":true,
        "items":[{"id":"1","title":{"text":"Kids academy"},"subtitle":{"text":"Coached courses"},"is_selectable":true},
                 {"id":"2","title":{"text":"Membership"},"subtitle":{"text":"Play any sport"},"is_selectable":true}]}}"""

    @Test
    fun theActionOpensThePickerWithItsOptions() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val item = JsonHelper.gson.fromJson(action, ActionItemData::class.java)
            ActionHandler.handleAction(Robolectric.buildActivity(Activity::class.java).setup().get(), item)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(LookingForActivity::class.java.name, intent.component!!.className)
            val shown = texts(open<LookingForActivity>(intent))
            assertTrue(shown.toString(), shown.containsAll(listOf("What are you looking for?", "Kids academy", "Membership")))
        }
    }
}
