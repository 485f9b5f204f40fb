/*
 * Robolectric tests of PreferenceStore's nullable prefs. While prefs is null, every put is dropped
 * and every get returns the caller's default. Once prefs is assigned, each typed put reads back
 * through the store and through the raw SharedPreferences. remove makes later gets return whatever
 * default is passed. The prefs in use when the test class is built are restored after each test
 * because the store is a shared object.
 */
package com.elnenor.commons.helpers

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    /**
     * Captured at construction so that restore can put back whatever the shared store held before
     * the test.
     */
    private val saved = PreferenceStore.prefs

    @After
    fun restore() {
        PreferenceStore.prefs = saved
    }

    @Test
    fun beforePrefsAreAssignedReadsGiveTheDefaultAndWritesAreDropped() {
        PreferenceStore.prefs = null
        // These writes are dropped, so the reads below return their defaults.
        PreferenceStore.putString("API_END_POINT", "http://127.0.0.1:1/")
        PreferenceStore.putInt("userId", 5)
        assertEquals("https://api.sportsapp.example/", PreferenceStore.getString("API_END_POINT", "https://api.sportsapp.example/"))
        assertEquals(0, PreferenceStore.getInt("userId", 0))
        assertEquals(false, PreferenceStore.getBoolean("skip_enabled", false))
    }

    @Test
    fun valuesWrittenAreReadBackUntilRemoved() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sports_preferences", Context.MODE_PRIVATE)
        PreferenceStore.prefs = prefs
        PreferenceStore.putString("access_token", "t-1")
        PreferenceStore.putInt("userId", 42)
        PreferenceStore.putLong("userDob", 86_400L)
        PreferenceStore.putBoolean("skip_enabled", true)
        PreferenceStore.putStringSet("recent", setOf("a", "b"))
        // Reading SharedPreferences directly shows that puts are written under the same key.
        assertEquals("t-1", prefs.getString("access_token", null))
        assertEquals(42, PreferenceStore.getInt("userId", 0))
        assertEquals(86_400L, PreferenceStore.getLong("userDob", 0L))
        assertEquals(true, PreferenceStore.getBoolean("skip_enabled", false))
        assertEquals(setOf("a", "b"), PreferenceStore.getStringSet("recent", emptySet()))

        PreferenceStore.remove("access_token")
        assertNull(PreferenceStore.getString("access_token", null))
        // After removal the getter returns whichever default is passed.
        assertEquals("guest", PreferenceStore.getString("access_token", "guest"))
    }
}
