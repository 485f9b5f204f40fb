/*
 * Robolectric tests of ApiClient against the harness server. create rejects a class that is not an
 * interface, rejects an interface with type parameters, and rejects one that inherits type
 * parameters. A service that create builds sends the stored user with each request. When the
 * server answers 401, the stored access token is cleared and an authentication-failure event goes
 * to Firebase.
 */
package api

import analytics.AnalyticsTracker
import analytics.FirebaseHelper
import app.profile.edit.ProfileApiService
import com.elnenor.commons.helpers.PreferenceStore
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.http.GET
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Its type parameter makes create reject it, both directly and when Users inherits it.
     */
    interface Paged<T> {
        @GET("v1/items")
        fun items(): Call<T>
    }

    interface Users : Paged<String>

    @Test
    fun createAcceptsOnlyNonGenericInterfaces() {
        AppHarness.start(app).use {
            // A class is not an interface, so create fails with the message asserted below.
            val notInterface = runCatching { ApiClient.create(String::class.java) }.exceptionOrNull()
            assertEquals("API declarations must be interfaces.", notInterface?.message)
            val generic = runCatching { ApiClient.create(Paged::class.java) }.exceptionOrNull()
            assertTrue(generic is IllegalArgumentException)
            // The rejection message names both the generic parent and the interface that inherits
            // it.
            val inherited = runCatching { ApiClient.create(Users::class.java) }.exceptionOrNull()
            assertEquals(
                "Type parameters are unsupported on ${Paged::class.java.name} which is an interface of ${Users::class.java.name}",
                inherited?.message
            )
        }
    }

    @Test
    fun requestsCarryTheStoredUserAndA401EndsTheSession() {
        AppHarness.start(app).use { h ->
            val service = ApiClient.create(ProfileApiService::class.java)
            val user = h.signIn()
            // A picture URL is set so that a successful removal shows as an emptied field.
            user.pictureUrl = "http://127.0.0.1/p.jpg"
            // The query names no known user: only the X-User-Id header identifies the caller.
            assertEquals(200, service.removeProfilePicture("999999").execute().code())
            assertEquals("", user.pictureUrl)

            val firebase = FirebaseAnalytics.getInstance(app)
            firebase.loggedEvents.clear()
            FirebaseHelper.mFirebaseAnalytics = firebase
            AnalyticsTracker.enabledConsoles = mapOf("firebase_analytics_enabled" to true)
            // The stored user ID and token are replaced, so the next request is not authenticated
            // as the signed-in user.
            PreferenceStore.putInt("userId", 0)
            PreferenceStore.putString("access_token", "expired")
            val response = service.removeProfilePicture("999999").execute()
            assertEquals(401, response.code())
            // On the 401 the stored token is gone and the failure is logged; Firebase sees the
            // event only because it is enabled and installed just above.
            assertNull(PreferenceStore.getString("access_token", null))
            assertTrue(firebase.loggedEvents.any { it.first == "API_Authentication_failed" })
        }
    }
}
