/*
 * Robolectric tests of ZalvoRixClickHandler against ZalvoRixManager's shared static state. Before
 * each test, both preference sets of dismissed IDs and the data stack are cleared. A listener that
 * records every selected action and an observer that counts dismiss calls are then installed. bar
 * creates bar data and pushes it onto the stack. The tests check which clicks remove and remember
 * a bar, and that a rating is attached to a bar's deeplink.
 */
package app.zalvorix

import android.os.Looper
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.zalvorix.ZalvoRixData
import com.elnenor.uikit.zalvorix.ZalvoRixType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZalvoRixClickHandlerTest {
    private val selected = mutableListOf<ActionItemData?>()
    private var refreshed = 0
    /**
     * Dismissed bar IDs are kept as string sets: persistent types under the first key,
     * non-persistent types under the second.
     */
    private val persistentKey = "ZALVORIX_API_DATA_DISMISSED_PERSISTENT"
    private val sessionKey = "ZALVORIX_API_DATA_DISMISSED_NON_PERSISTENT"

    @Before
    fun host() {
        PreferenceStore.remove(persistentKey)
        PreferenceStore.remove(sessionKey)
        ZalvoRixManager.dataStack.clear()
        // Every clicked action reaches this listener, whatever the bar's type.
        ZalvoRixManager.listener = object : ZalvoRixCallbacks {
            override fun registerListener(listener: ZalvoRixDismissTracker.ZalvoRixLoadListener?) {}
            override fun onActionSelected(action: ActionItemData?) { selected += action }
        }
        ZalvoRixManager.observers = arrayListOf(object : ZalvoRixObserver {
            override fun dismiss() { refreshed++ }
        })
    }

    private fun bar(id: String, type: ZalvoRixType, action: ActionItemData? = null) =
        ZalvoRixData(zalvorixId = id, zalvoRixType = type, clickAction = action).also { ZalvoRixManager.dataStack.push(it) }

    @Test
    fun onlyADismissActionOnADismissableBarRemovesAndRemembersIt() {
        val dismiss = ActionItemData(actionType = "dismiss_zalvorix")
        val open = ActionItemData(actionType = "deeplink")
        val fixed = bar("fixed", ZalvoRixType.NON_DISMISSABLE)
        val kept = bar("kept", ZalvoRixType.DISMISSABLE_PERSISTANT)
        val session = bar("session", ZalvoRixType.DISMISSABLE_NON_PERSISTANT)
        val forever = bar("forever", ZalvoRixType.DISMISSABLE_PERSISTANT)
        val handler = ZalvoRixClickHandler()

        // A dismiss on a non-dismissable bar and a non-dismiss action on a dismissable bar both
        // leave the stack unchanged.
        handler.onActionClicked(fixed, dismiss)
        handler.onActionClicked(kept, open)
        assertEquals(listOf(fixed, kept, session, forever), ZalvoRixManager.dataStack.toList())
        handler.onActionClicked(forever, dismiss)
        handler.onActionClicked(session, dismiss)
        // Runs work posted to the main looper before the stack, preferences and observer count are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(dismiss, open, dismiss, dismiss), selected)
        assertEquals(listOf(fixed, kept), ZalvoRixManager.dataStack.toList())
        // Each dismissed ID lands in the set that matches its bar's type.
        assertEquals(setOf("forever"), PreferenceStore.getStringSet(persistentKey, emptySet()))
        assertEquals(setOf("session"), PreferenceStore.getStringSet(sessionKey, emptySet()))
        assertTrue(refreshed > 0)
    }

    @Test
    fun aRatingTravelsWithTheBarsDeeplink() {
        val link = DeeplinkActionData("sportsapp://feedback", null, null, null, null)
        val rated = bar("rate", ZalvoRixType.NON_DISMISSABLE, ActionItemData(actionType = "deeplink", actionData = link))
        // The rating 4 is added as the string "4" under rating in the deeplink's appSideParams,
        // inside an action equal to the bar's own.
        ZalvoRixClickHandler().onRatingSelected(rated, 4)
        assertEquals(listOf(rated.clickAction), selected)
        assertEquals("4", (selected.single()?.actionData as DeeplinkActionData).appSideParams?.get("rating"))
    }
}
