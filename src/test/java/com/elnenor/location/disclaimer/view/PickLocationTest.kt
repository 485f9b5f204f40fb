/*
 * Tests the location step. Choosing manually opens LocationSearchActivity for a result, and a
 * picked suggestion is stored both as the current place and as a recent one before home opens. The
 * recent-places table keeps at most thirty rows, queries of fewer than three letters search
 * nothing, and a recreated permission screen asks for the permission itself. openSearch links the
 * two screens: it checks the started intent's request code and builds the search screen from that
 * same intent. The first test then hands the result back by hand under the same code.
 */
package com.elnenor.location.disclaimer.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.location.search.view.LocationSearchActivity
import com.elnenor.location.storage.Location
import com.elnenor.location.storage.LocationDB
import com.elnenor.uikit.molecules.VSearchBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppHarness
import testsupport.StartApp
import testsupport.texts

/** J3: with no stored location, "select manually" opens the search; a picked suggestion is stored, kept as a recent place, and home opens. */
@RunWith(RobolectricTestRunner::class)
class PickLocationTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Searches depth-first for a shown TextView with exactly this text, returning the first match
     * in child order or null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * The permission screen is a parameter so a caller can keep it and later deliver the search
     * result back to it. By default a fresh one is built.
     */
    private fun openSearch(permission: LocationPermissionActivity = Robolectric.buildActivity(LocationPermissionActivity::class.java).setup().get()): LocationSearchActivity {
        permission.findViewById<View>(R.id.select_manually).performClick()
        val started = shadowOf(permission).nextStartedActivityForResult
        // Also takes the intent off the application's started queue, so it does not surface later
        // as the next started activity.
        shadowOf(app).nextStartedActivity
        // This request code must be the one passed back to callOnActivityResult in the first test.
        assertEquals(5001, started.requestCode)
        assertEquals(LocationSearchActivity::class.java.name, started.intent.component?.className)
        return Robolectric.buildActivity(LocationSearchActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun aSearchedPlaceIsStoredAndHomeOpens() {
        // Blank stored coordinates mean no location is stored yet, so the flow starts from the
        // permission step.
        PreferenceStore.putString("lat1", "")
        PreferenceStore.putString("lon1", "")
        AppHarness.start(app).use { harness ->
            harness.signIn()
            val permission = Robolectric.buildActivity(LocationPermissionActivity::class.java).setup().get()
            val search = openSearch(permission)
            search.findViewById<VSearchBar>(R.id.search_bar).setText("Kora")
            AppHarness.settle(app, 2000)
            // The suggestion text may sit in a child that cannot be clicked, so the loop walks up
            // the parents to the first clickable view.
            var row = find(search.window.decorView, "Koramangala")
            assertTrue(texts(search.window.decorView).toString(), row != null)
            while (row != null && !row.isClickable) row = row.parent as? View
            row!!.performClick()
            AppHarness.settle(app, 2000)
            // After a pick, the search screen finishes itself with its result set.
            assertTrue(search.isFinishing)
            // The result is not delivered automatically, so the search screen's result code and
            // data go to the permission screen under the same request code.
            shadowOf(permission).callOnActivityResult(5001, shadowOf(search).resultCode, shadowOf(search).resultIntent)
            val home = AppHarness.settle(app, 2000)
            // The intent settle returns must name HomeActivity, and the stored latitude shows the
            // pick was saved as the current place.
            assertEquals(HomeActivity::class.java.name, home?.component?.className)
            assertEquals("12.9352", PreferenceStore.getString("lat1", null))
            // The place is now a recent one: a new search screen loads it before anything is typed.
            val again = openSearch()
            AppHarness.settle(app, 2000)
            // The recent list holds exactly one address, so the pick was stored once and is loaded
            // before any text is typed.
            assertEquals(listOf("Koramangala"), again.recentLocations.mapNotNull { it.location?.addressLine1 })
            assertTrue(texts(again.window.decorView).toString(), texts(again.window.decorView).containsAll(listOf("Recent locations", "Koramangala")))
        }
    }

    /** The store keeps 30 places: a 31st drops the one picked longest ago, not the newest nor one picked again. */
    @Test
    fun aFullStoreDropsThePlacePickedLongestAgo() {
        // An in-memory database keeps this test apart from the app's stored places, and it is
        // closed in finally.
        val db = Room.inMemoryDatabaseBuilder(app, LocationDB::class.java).build()
        try {
            runBlocking {
                val dao = db.locationDao()
                for (i in 1..30) dao.updateLocation(Location(timestamp = i.toLong(), placeId = "p$i", entityName = "place"))
                // p1 is saved again before the 31st place arrives. With thirty places stored,
                // adding p31 must drop p2, while p1 and p31 stay.
                dao.updateLocation(Location(timestamp = 0L, placeId = "p1", entityName = "place"))
                dao.updateLocation(Location(timestamp = 31L, placeId = "p31", entityName = "place"))
                // Asking for 40 rows is more than the cap, so the size check sees every stored
                // row.
                val kept = dao.getLocations(40).map { it.placeId }
                assertEquals(30, kept.size)
                assertTrue(kept.toString(), kept.containsAll(listOf("p1", "p31")) && "p2" !in kept)
            }
        } finally {
            db.close()
        }
    }

    @Test
    fun aQueryOfTwoLettersOrBlanksSearchesNothing() {
        AppHarness.start(app).use { harness ->
            harness.signIn()
            val search = openSearch()
            val bar = search.findViewById<VSearchBar>(R.id.search_bar)
            // Blank text and two letters each get time to search, and neither may bring up the
            // suggestion that three letters do.
            bar.setText("   ")
            AppHarness.settle(app, 1000)
            bar.setText("Ba")
            AppHarness.settle(app, 1000)
            assertFalse(texts(search.window.decorView).contains("Bandra West"))
            bar.setText("Ban")
            AppHarness.settle(app, 1000)
            assertTrue(texts(search.window.decorView).toString(), texts(search.window.decorView).contains("Bandra West"))
        }
    }

    /** After a rotation, "use my location" asks the screen now shown for the permission, not the destroyed one. */
    @Test
    @Config(shadows = [StartApp.PlayServices::class])
    fun aRotatedScreenAsksForThePermissionItself() {
        AppHarness.start(app).use { harness ->
            harness.signIn()
            // After setup and recreate, the recreated activity is the one shown. Clicking its
            // button must record a permission request on that instance.
            val shown = Robolectric.buildActivity(LocationPermissionActivity::class.java).setup().recreate().get()
            shown.findViewById<View>(R.id.use_location_button).performClick()
            AppHarness.settle(app, 1000)
            assertNotNull(shadowOf(shown).lastRequestedPermission)
        }
    }
}
