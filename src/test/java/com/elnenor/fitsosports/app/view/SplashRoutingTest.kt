/*
 * Checks where the launcher screen sends each kind of user. launch starts a fresh harness on each
 * call, builds and settles the screen, and returns the class name of the component in what settle
 * returns, or null; preferences stored before a call are what that launch routes by.
 */
package com.elnenor.fitsosports.app.view

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.location.disclaimer.view.LocationPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness

/** J1: the launcher screen fetches the config from the backend and routes by the stored user and location. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): String? = AppHarness.start(app).use {
        Robolectric.buildActivity(Splash::class.java).setup()
        AppHarness.settle(app)?.component?.className
    }

    @Test
    fun freshInstallOpensLoginAndStoresTheConfig() {
        assertEquals(LoginActivity::class.java.name, launch())
        // A missing terms_url gives null and an empty one false; either fails against true.
        assertEquals(true, PreferenceStore.getString("terms_url", null)?.isNotEmpty())
    }

    @Test
    fun loggedInUserGoesHomeOnlyWithAStoredLocation() {
        PreferenceStore.putInt("userId", 7)
        // userId 7 stays stored for the second launch below, so only the location stored in
        // between changes the route.
        assertEquals(LocationPermissionActivity::class.java.name, launch())
        PreferenceStore.putString("lat1", "28.6")
        PreferenceStore.putString("lon1", "77.2")
        assertEquals(HomeActivity::class.java.name, launch())
    }

    @Test
    fun aGuestWithAStoredLocationGoesHome() {
        PreferenceStore.putInt("userId", -1)
        PreferenceStore.putString("lat1", "28.6")
        PreferenceStore.putString("lon1", "77.2")
        assertEquals(HomeActivity::class.java.name, launch())
    }
}
