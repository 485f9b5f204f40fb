package com.elnenor.fitsosports.buyMembership.view

import android.widget.EditText
import android.widget.TextView
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.fitsosports.buyMembership.viewModel.BuyingForOthersViewModel
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity
import com.elnenor.fitsosports.memberSelection.addMembers.data.EditInfoData
import com.elnenor.fitsosports.membership.MembershipTestKit
import com.elnenor.uikit.snippets.AddButtonSnippetData
import com.elnenor.uikit.snippets.BuyingForItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.AppHarness
import testsupport.open
import testsupport.roots
import testsupport.route
import testsupport.texts

/**
 * buy_for_others' member form: its age check, a member added twice refused, added members listed. Nothing in the app posts the page's form streams (addDetailsButtonData,
 * addOthers; nor did the first commit), so the test posts the backend's forms on them and the registered BuyingForOthersObserver opens them.
 */
@RunWith(RobolectricTestRunner::class)
class MemberFormChecksTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun othersPage(h: AppHarness): BuyingForActivity {
        MembershipTestKit.ready(h)
        return open(route("sportsapp://buy_for_others"))
    }

    @Test
    fun anAgeBelowTheMinimumShowsItsError() {
        AppHarness.start(app).use { h ->
            val page = othersPage(h)
            val others = page.othersFragment!!.viewModel
            others.addDetailsButtonData.value = others.buyingForData
            AppHarness.settle(app, 1000)
            val message = page.findViewById<TextView>(R.id.age_placeholder)
            assertEquals("Age in years", message.text.toString())
            MembershipTestKit.type(page, R.id.age, "11")
            assertEquals("Members must be at least 12 years old", message.text.toString())
            MembershipTestKit.type(page, R.id.age, "12")
            assertEquals("Age in years", message.text.toString())
        }
    }

    @Test
    fun aMemberAlreadyAddedIsRefused() {
        AppHarness.start(app).use { h ->
            val page = othersPage(h)
            val others = page.othersFragment!!.viewModel
            val form = BuyingForOthersViewModel::class.java.getDeclaredField("editInfoOthersData")
                .apply { isAccessible = true }.get(others) as EditInfoData
            fun add(name: String, phone: String): String? {
                ShadowToast.reset()
                others.addOthers.value = form
                AppHarness.settle(app, 500)
                MembershipTestKit.type(page, R.id.name, name)
                MembershipTestKit.type(page, R.id.phone, phone)
                MembershipTestKit.type(page, R.id.age, "30")
                MembershipTestKit.tap(page, "Save")
                return ShadowToast.getTextOfLatestToast()
            }
            add("Asha", "9000000001")
            val shown = texts(page)
            assertEquals(shown.toString(), 1, shown.count { it.contains("Asha") })
            // The add-member placeholder becomes the add button; the buyer's own row stays last.
            val rows = page.othersFragment!!.adapter.items
            assertEquals(rows.toString(), 1, rows.count { it is AddButtonSnippetData || (it as? BuyingForItemData)?.titleData?.text == "Add a member" })
            assertEquals("Test User", (rows.last() as? BuyingForItemData)?.titleData?.text)
            assertEquals(app.getString(R.string.user_already_exist), add("Asha", "9000000001"))
            assertEquals(texts(page).toString(), 1, texts(page).count { it.contains("Asha") })
        }
    }

    /** Fills the "Add a member" form shown on [page] with [values] (name, mobile, age) and taps Save. */
    private fun fillMemberForm(page: BuyingForActivity, vararg values: String) {
        MembershipTestKit.tap(page, "Add a member")
        val fields = roots(page).flatMap { r -> AcademyScreens.views(r).filter { it.isShown }.filterIsInstance<EditText>().toList() }
        assertEquals(listOf("Full name", "Mobile number", "Age"), fields.map { it.hint?.toString() })
        fields.zip(values.toList()).forEach { (field, text) -> field.setText(text) }
        AppHarness.settle(app, 300)
        MembershipTestKit.tap(page, "Save")
    }

    /** A mobile number of other than 10 digits is refused by the form (the backend's length rule), which stays open. */
    @Test
    fun aShortMobileIsRefused() {
        AppHarness.start(app).use { h ->
            val page = othersPage(h)
            fillMemberForm(page, "Ravi Rao", "12345", "31")
            val shown = texts(page)
            assertTrue(shown.toString() + ShadowToast.getTextOfLatestToast(), shown.containsAll(listOf("Enter a 10 digit number", "Save")) && "Add member" !in shown)
        }
    }

    /** Two members added, each given a centre on its plan sheet, are ticked and go to the cart together, each on its plan. */
    @Test
    fun twoMembersWithTheirCentresReachTheCart() {
        AppHarness.start(app).use { h ->
            val page = othersPage(h)
            for ((name, phone) in listOf("Ravi Rao" to "9000000001", "Meena Rao" to "9000000002")) {
                fillMemberForm(page, name, phone, "31")
                MembershipTestKit.pickCentre(page)
                MembershipTestKit.tap(page, "Add member")
            }
            MembershipTestKit.tap(page, "Ravi Rao")
            MembershipTestKit.tap(page, "Meena Rao")
            val cart = open<MembershipCartActivity>(MembershipTestKit.tap(page, "Proceed to cart with 2 memberships")!!)
            val shown = texts(cart)
            assertTrue(shown.toString(), shown.containsAll(listOf("Ravi Rao", "Meena Rao", "₹4,000")) && shown.count { it.startsWith("1 month from") } == 2)
        }
    }
}
