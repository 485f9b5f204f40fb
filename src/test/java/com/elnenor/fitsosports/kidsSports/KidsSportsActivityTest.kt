package com.elnenor.fitsosports.kidsSports

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.open
import testsupport.route
import testsupport.texts

/** J13: a course link opens the academy page on that course's tab, with the course's levels and plans from the backend. */
@RunWith(RobolectricTestRunner::class)
class KidsSportsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCourseLinkShowsThatCoursesLevelsAndPlans() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val intent = route("sportsapp://course/2")
            assertEquals(KidsSportsActivity::class.java.name, intent.component!!.className)
            val activity = open<KidsSportsActivity>(intent)
            val shown = texts(activity)
            val tabs = AcademyScreens.views(activity.window.decorView).filterIsInstance<TabLayout>().first()
            val selected = tabs.getTabAt(tabs.selectedTabPosition)!!.customView!!.findViewById<TextView>(R.id.course_title)
            assertEquals("Football", selected.text.toString())
            assertTrue(shown.toString(), shown.containsAll(listOf("Football academy", "Beginner", "Advanced", "Football · 1 month")))
            // the level tabs open on Beginner; a tap on Advanced shows that level's plans
            val levels = AcademyScreens.views(activity.window.decorView).filterIsInstance<TabLayout>().last()
            val beginner = levels.getTabAt(levels.selectedTabPosition)!!.customView!!.findViewById<TextView>(R.id.title)
            assertEquals("Beginner", beginner.text.toString())
            // white on the selected tab's black background
            assertEquals(app.getColor(R.color.sushi_white), beginner.currentTextColor)
            assertTrue(shown.toString(), shown.none { it.endsWith(" · Advanced") })
            AcademyScreens.click(app, activity, "Advanced")
            assertEquals(2, levels.selectedTabPosition)
            assertTrue(texts(activity).toString(), texts(activity).contains("₹3,000 · Advanced"))
            // A course the backend does not have shows the error page, not the course list
            val unknown = texts(open<KidsSportsActivity>(route("sportsapp://course/9")))
            assertTrue(unknown.toString(), "Error try again" in unknown && "All courses" !in unknown)
        }
    }

    /** A tab's accordion loop ends with its view, so a destroyed view takes no action; the new view's loop takes them. */
    @Test
    fun aDestroyedTabViewTakesNoAccordionActionsAndItsNewViewDoes() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val activity = open<KidsSportsActivity>(route("sportsapp://course/2"))
            fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
            val tab = all(activity.supportFragmentManager.fragments).filterIsInstance<KidsSportsFragment>().first { it.isStubInflated() }
            val action = AccordionSnippetViewActionData(null, false, false, null)
            tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
            AppHarness.settle(app, 500)
            assertFalse(tab.viewModel.accordionSnippetActionDataChannel.trySend(action).isSuccess)
            tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
            AppHarness.settle(app, 500)
            assertTrue(tab.viewModel.accordionSnippetActionDataChannel.trySend(action).isSuccess)
        }
    }
}
