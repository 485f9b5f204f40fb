package testsupport

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.config.AppConfig
import app.global.AppGlobals
import app.settings.AppGlobals as SettingsGlobals
import backend.BackendServer
import backend.Store
import com.elnenor.commons.helpers.PreferenceStore
import okhttp3.Interceptor
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the backend stand-in on 127.0.0.1 and points the app at it: the API_END_POINT preference and an
 * interceptor on AppGlobals.normalClient. The app builds its Retrofit client once per JVM, so the
 * interceptor installed here hands each request to whichever server is current.
 */
class AppHarness private constructor(val server: BackendServer) : AutoCloseable {

    /** A signed-in user: made in the stand-in's store and stored as the app stores it after login (the user id it sends). */
    fun signIn(phone: String = "9876543210", name: String = "Test User"): Store.User {
        val user = server.store().createUser(phone)
        user.name = name
        PreferenceStore.putInt("userId", user.id)
        return user
    }

    override fun close() {
        if (current === server) current = null
        server.stop()
    }

    companion object {
        private const val PREFERENCES_NAME = "sports_preferences"

        @Volatile
        private var current: BackendServer? = null
        private var installed = false

        /**
         * Runs the main looper, its clock moving, while the stand-in answers on its own threads, until the app has
         * started an activity (returned, not taken) or [millis] of looper time have passed.
         */
        fun settle(app: Application, millis: Long = 4000): Intent? {
            val looper = shadowOf(Looper.getMainLooper())
            repeat((millis / 100).toInt()) {
                looper.idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                shadowOf(app).peekNextStartedActivity()?.let { return it }
            }
            return null
        }

        fun start(context: Context): AppHarness {
            val application = context.applicationContext
            if (application.javaClass == Application::class.java) {
                // The app's own Application class is not loaded: do the part of its onCreate that the app's code reads.
                PreferenceStore.prefs = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                AppGlobals.appContext = application
                AppGlobals.coreKitPreferences = AppConfig()
                SettingsGlobals.appContext = application
            }
            val server = BackendServer.start()
            current = server
            // Robolectric's default networks carry no INTERNET capability, which the app's network check asks for: a device's do.
            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.allNetworks.forEach { n -> cm.getNetworkCapabilities(n)?.let { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) } }
            PreferenceStore.putString("API_END_POINT", server.baseUrl())
            if (!installed) {
                installed = true
                AppGlobals.normalClient = AppGlobals.normalClient.newBuilder()
                    .addInterceptor(Interceptor { chain ->
                        val target = current ?: return@Interceptor chain.proceed(chain.request())
                        target.interceptor().intercept(chain)
                    })
                    .build()
            }
            return AppHarness(server)
        }
    }
}
