/*
 * Covers bringing a guest to a booked slot and the add-a-buddy form on the players sheet. The
 * first test seeds a booking and an existing buddy in the test backend. It opens bring_guest, adds
 * a new buddy on the players sheet, ticks both buddies and books the booking's slot. It then
 * checks that the seeded booking gained the players and that no second booking was made. The other
 * tests check that the form needs every field, that closing or backing out returns to the sheet,
 * and that the form still works after the activity is recreated.
 */
package com.elnenor.fitsosports.synoVan.view

import app.binding.BaseContactFormBinding
import backend.BookingRoutes
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity
import com.elnenor.fitsosports.bookings.selectMembers.view.AddProBuddyFragment
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMembersActivity
import com.elnenor.fitsosports.newbooking.booking.slot.SlotsTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppHarness
import testsupport.open
import testsupport.follow
import testsupport.route
import java.time.LocalDate

/** J11: bring_guest shows the next booking and its free places; a buddy added on the players sheet and a buddy added before, both ticked, are brought to that booked slot in one pass. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SynoVanActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Fills the add-a-buddy form with Ravi Kumar's details and confirms it. */
    private fun addRaviKumar(form: BaseContactFormBinding) {
        form.nameField.editText.setText("Ravi Kumar")
        form.countryField.editText.setText("+91")
        form.mobileField.editText.setText("9000000001")
        form.ageField.editText.setText("30")
        form.confirmButton.performClick()
    }

    @Test
    fun anAddedBuddyIsBroughtToTheBookedSlot() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            // The booking is seeded for tomorrow. Its last argument, 9, lines up with the 09:00
            // slot tapped later.
            val booking = BookingRoutes.state(h.server.store()).add(user, 1, 1, LocalDate.now().plusDays(1), 9)
            val meera = h.server.store().users.values.single { it.name == "Meera Iyer" }
            // Records the other seeded user as an existing buddy of the signed-in user, so the
            // players sheet lists that user next to the one added in this test.
            BookingRoutes.state(h.server.store()).buddies[user.id] = mutableSetOf(meera.id)
            val a = open<SynoVanActivity>(route("sportsapp://bring_guest"))
            val shown = BookingTestKit.texts(a)
            // The places-left line comes from the seeded booking's slot, and the shown texts are
            // the failure message.
            assertTrue(shown.toString(), shown.contains("3 places left in this slot"))
            BookingTestKit.tap(a, "Choose players")
            // Choose players starts an intent, which follow resolves before the members screen
            // opens with up to 2000 to load.
            val members = open<BaseSelectMembersActivity>(follow(shadowOf(app).nextStartedActivity), 2000)
            BookingTestKit.tap(BookingTestKit.dialog(), "Add a buddy")
            // After Add a buddy is tapped, the form is the single AddProBuddyFragment attached to
            // the members screen, and its binding holds the fields filled next.
            val form = members.supportFragmentManager.fragments.filterIsInstance<AddProBuddyFragment>().single().binding
            addRaviKumar(form)
            // Settling lets the new buddy be created at the backend and the sheet come back
            // listing it, so its name can be ticked.
            AppHarness.settle(app, 2000)
            BookingTestKit.tap(BookingTestKit.dialog(), "Ravi Kumar")
            BookingTestKit.tap(BookingTestKit.dialog(), "Meera Iyer")
            // Continue hands both ticked players on and starts the slots page, which is the next
            // started activity.
            BookingTestKit.tap(BookingTestKit.dialog(), "Continue")

            // The slots page opens on the booking's day (today, without a free place for the buddy, is left out).
            val slots = open<BookingsActivity>(shadowOf(app).nextStartedActivity)
            // The day's slots are found in the first SlotsTabFragment inside the scheduling
            // selector, which is looked up by its tag.
            val day = slots.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment")!!
                .childFragmentManager.fragments.filterIsInstance<SlotsTabFragment>().first()
            BookingTestKit.tap(day.requireView(), "09:00")
            // The book button is labelled with the chosen time and gets up to 3000 to finish its
            // request.
            BookingTestKit.tap(slots, "Book 09:00", 3000)
            // The new buddy is found in the store by the mobile number typed into the form.
            val buddy = h.server.store().users.values.single { it.phone == "9000000001" }
            // The seeded booking now lists the owner, the existing buddy and the new buddy, in
            // that order. The owner still has exactly one booking, so the players were added to it
            // rather than a new booking being made.
            assertEquals(listOf(user.id, meera.id, buddy.id), booking.players)
            assertEquals(1, BookingRoutes.state(h.server.store()).bookings.count { it.ownerId == user.id })
        }
    }

    /** The add-a-buddy form sends nothing until every field is filled; closed or backed out of, it hands back to the players sheet. */
    @Test
    fun theBuddyFormNeedsEveryFieldAndClosesBackToTheSheet() {
        AppHarness.start(app).use { h ->
            BookingTestKit.ready(h)
            // The members screen can also be reached directly through the buddies link, without
            // the bring_guest step.
            val members = open<BaseSelectMembersActivity>(route("sportsapp://buddies?fs_id=101"), 2000)
            BookingTestKit.tap(BookingTestKit.dialog(), "Add a buddy")
            val form = members.supportFragmentManager.fragments.filterIsInstance<AddProBuddyFragment>().single().binding
            form.nameField.editText.setText("Ravi Kumar")
            form.confirmButton.performClick()
            AppHarness.settle(app, 1000)
            // With only the name filled, confirm shows this toast, and the backend's buddy map
            // stays empty, so nothing was sent.
            assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast())
            assertTrue(BookingRoutes.state(h.server.store()).buddies.isEmpty())
            form.headerBinding.closeIcon.performClick()
            AppHarness.settle(app, 1000)
            // Closing the form must bring back the players sheet dialog and remove the form
            // fragment.
            assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
            assertTrue(members.supportFragmentManager.fragments.none { it is AddProBuddyFragment })
            // Back on the form also brings the sheet back.
            BookingTestKit.tap(BookingTestKit.dialog(), "Add a buddy")
            // Back pressed while the form is up must bring the sheet back, just as the close icon
            // does.
            members.onBackPressed()
            AppHarness.settle(app, 1000)
            assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        }
    }

    /** The form that is up when the screen turns comes back and still adds the buddy. */
    @Test
    fun theBuddyFormStillAddsABuddyAfterARotation() {
        AppHarness.start(app).use { h ->
            BookingTestKit.ready(h)
            // The controller is kept so the activity can be recreated, which is how a rotation is
            // simulated here.
            val screen = Robolectric.buildActivity(BaseSelectMembersActivity::class.java, route("sportsapp://buddies?fs_id=101")).setup()
            AppHarness.settle(app, 2000)
            BookingTestKit.tap(BookingTestKit.dialog(), "Add a buddy")
            // The form is taken from the recreated activity's fragments, so it is the restored
            // form that must still work after the change.
            val form = screen.recreate().get().supportFragmentManager.fragments.filterIsInstance<AddProBuddyFragment>().first().binding
            AppHarness.settle(app, 1000)
            addRaviKumar(form)
            AppHarness.settle(app, 2000)
            // A user with the typed mobile number in the store shows that the restored form did
            // send the buddy.
            assertTrue(h.server.store().users.values.any { it.phone == "9000000001" })
        }
    }
}
